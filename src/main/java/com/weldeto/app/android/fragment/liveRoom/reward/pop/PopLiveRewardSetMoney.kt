/*
 * Shows a bottom sheet where the user picks a per-recipient reward amount in a live room. On
 * creation it loads the reward wallet and shows the coin balance. Only once that load succeeds
 * does it wire up the close and recharge buttons, the six preset amount views and the
 * custom-amount popup. Every chosen amount goes through jump2Next, which opens a settlement popup
 * when the balance is enough and the Flutter reward flow when it is not. Bus events, registered
 * while the sheet is shown, refresh the wallet after Flutter closes and finish the flow on a
 * payment result. Both completion paths meet in setPaySuccess.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.pop

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BusUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomRewardBean
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopLiveRewardSetMoneyBinding
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.network.RewardData
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.OrderInfoVo
import java.math.BigDecimal
import kotlinx.coroutines.launch
import timber.log.Timber

class PopLiveRewardSetMoney : BottomPopupView {

    /**
     * This constructor sets none of the lateinit fields, but onCreate reads users and callback, so
     * the popup must be built with the five-argument constructor.
     */
    constructor(context: Context) : super(context)

    private lateinit var binding: PopLiveRewardSetMoneyBinding

    private lateinit var productId: String
    private lateinit var groupId: String
    private lateinit var callback: SuccessInterface

    private lateinit var users: List<LiveRoomUserBean>
    private lateinit var wallet: OrderInfoVo

    private lateinit var popCustom: BasePopupView

    constructor(
        context: Context,
        productId: String,
        groupId: String,
        users: List<LiveRoomUserBean>,
        callback: SuccessInterface
    ) : this(context){
        this.users = users
        this.productId = productId
        this.groupId = groupId
        this.callback = callback
    }

    override fun onShow() {
        super.onShow()
        // Registration here and unregistration in onDismiss limit bus delivery to the time the
        // sheet is shown. Because PayResult is sticky, it can still arrive after registration.
        BusUtils.register(this)
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopLiveRewardSetMoneyBinding.bind(popupImplView)

        // The title depends on the recipient count: more than one user gets the plural title, and
        // one or zero users get the single title.
        if (users.size > 1) {
            binding.tvTitle.setText(R.string.live_room_reward_add_title)
        } else {
            binding.tvTitle.setText(R.string.live_room_reward_add_title_single)
        }

        // Listeners are attached only inside this success callback. If the wallet request fails,
        // the sheet dismisses itself with no buttons wired.
        getInfo(callback = object : SuccessInterface {
            override fun onSuccess() {
                binding.ivClose.setOnClickListener {
                    smartDismiss()
                }
                binding.tvRecharge.setOnClickListener {
                    FlutterUtil.openRecharge()
                }

                // 单次赏金
                binding.vm1.updateMoney(wallet.prices[0])
                // Each preset view passes its own money value unchanged to jump2Next. The six
                // views read prices 0 through 5, so the wallet has to list at least six prices.
                binding.vm1.setOnClickListener {
                    jump2Next(binding.vm1.money)
                }

                binding.vm2.updateMoney(wallet.prices[1])
                binding.vm2.setOnClickListener {
                    jump2Next(binding.vm2.money)
                }

                binding.vm3.updateMoney(wallet.prices[2])
                binding.vm3.setOnClickListener {
                    jump2Next(binding.vm3.money)
                }

                binding.vm4.updateMoney(wallet.prices[3])
                binding.vm4.setOnClickListener {
                    jump2Next(binding.vm4.money)
                }

                binding.vm5.updateMoney(wallet.prices[4])
                binding.vm5.setOnClickListener {
                    jump2Next(binding.vm5.money)
                }

                binding.vm6.updateMoney(wallet.prices[5])
                binding.vm6.setOnClickListener {
                    jump2Next(binding.vm6.money)
                }

                // popCustom is only assigned here, after a successful wallet load; setPaySuccess
                // reads it only once it has been assigned.
                popCustom = XPopup.Builder(context)
                    .isViewMode(true)
                    .moveUpToKeyboard(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(PopLiveRewardCustom(context, _callback = object : SuccessInterface{
                        override fun onSuccess(money: String) {
                            // The custom popup returns the amount as a string. A string that is
                            // not numeric makes the BigDecimal constructor throw
                            // NumberFormatException.
                            jump2Next(BigDecimal(money))
                        }
                    }))
                binding.tvOther.setOnClickListener {
                    popCustom.show()
                }
            }
        })
    }

    /**
     * Runs in the view's lifecycle scope, and any nonzero response code dismisses the sheet. The
     * callback is optional so rechargeClose can refresh only the balance without binding the
     * listeners again.
     */
    private fun getInfo(callback: SuccessInterface? = null){
        lifecycleScope.launch {
            val walletRes = LiveInfoApi.participation.rewardWallet()
            if (walletRes.code != 0) {
                smartDismiss()
                return@launch
            }
            // The !! relies on a code of 0 always coming with data.
            wallet = walletRes.data!!

            binding.tvBalance.text = SpannableStringBuilder(
                wallet.balance.coin.toString()
                    .plus(ResourceUtil.readString(R.string.coin))
            )
            callback?.onSuccess()
        }
    }

    override fun onDismiss() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_reward_set_money
    }

    private fun checkEnough(money: BigDecimal): Boolean {
        // The total cost is the per-user amount times the number of users. For example, 10 coins
        // for 3 users needs a balance of at least 30.
        return wallet.balance.coin >= money.multiply(BigDecimal(users.size))
    }

    private fun jump2Next(money: BigDecimal) {
        if (checkEnough(money)) {
            // 赠送灵豆(余额足够)
            XPopup.Builder(context)
                .isViewMode(true)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(PopLiveRewardSettlement(context,
                    _productId = productId,
                    _groupId = groupId,
                    _users = users,
                    _perMoney = money,
                    _callback = object : SuccessInterface {
                        override fun onSuccess() {
                            setPaySuccess()
                        }
                    }))
                .show()
        } else {
            // 调起充值界面(余额不足)
            val data = RewardData(productId, users.map { it.id }, money.toDouble())
            FlutterUtil.openReward(data)
        }
    }

    @BusUtils.Bus(tag = "FlutterClose")
    fun rechargeClose(){
        // Fetches the wallet again so the balance text shows any top-up. No callback is passed, so
        // listeners are not bound a second time.
        getInfo()
    }

    @BusUtils.Bus(tag = "PayResult", sticky = true)
    fun paySuccess(){
        Timber.d("打赏收到支付成功")

        setPaySuccess()
        // Removing the sticky event after handling it stops a later registration from replaying
        // the same payment result.
        BusUtils.removeSticky("PayResult")
    }

    private fun setPaySuccess(){
        BusUtils.post("LiveRewardAddDone", LiveRoomRewardBean(groupId, users))

        // If the custom-amount popup is open, it is closed first so it does not stay on screen
        // after this sheet goes away.
        if (::popCustom.isInitialized && popCustom.isShow) {
            popCustom.smartDismiss()
        }
        // The order is fixed: first the bus event, then the caller's callback, then this sheet's
        // dismissal.
        callback.onSuccess()
        smartDismiss()
    }
}
