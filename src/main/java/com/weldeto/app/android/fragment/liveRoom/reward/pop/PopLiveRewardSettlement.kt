/*
 * Shows a centered confirmation popup for rewarding a list of live-room users, with their names,
 * up to three avatars, an extra count label and the total cost. The lateinit fields must be set
 * through the secondary constructor before onCreate runs, because it reads them straight away.
 * Confirming sends the product id, user ids and per-user amount to the reward API. A successful
 * order calls the callback and closes the popup. A failed order shows a toast and allows
 * confirming again.
 */
package com.weldeto.app.android.fragment.liveRoom.reward.pop

import android.content.Context
import androidx.lifecycle.lifecycleScope
import coil.load
import com.lxj.xpopup.core.CenterPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.bean.liveRoom.LiveRoomUserBean
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopLiveRewardSettlementBinding
import com.weldeto.app.android.network.LiveInfoApi
import com.weldeto.app.android.network.RewardData
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.SpannableStringUtil
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class PopLiveRewardSettlement(context: Context) : CenterPopupView(context) {

    lateinit var productId: String
    private lateinit var groupId: String
    lateinit var users: List<LiveRoomUserBean>
    lateinit var perMoney: BigDecimal
    lateinit var callback: SuccessInterface

    constructor(
        context: Context,
        _productId: String,
        _groupId: String,
        _users: List<LiveRoomUserBean>,
        _perMoney: BigDecimal,
        _callback: SuccessInterface
    ) : this(context) {
        this.users = _users
        this.perMoney = _perMoney
        this.productId = _productId
        this.groupId = _groupId
        this.callback = _callback
    }

    /**
     * Blocks a second submission while a request is in flight; onShow clears it so the button
     * works again each time the popup reappears.
     */
    var isConfirming = false
    override fun onShow() {
        super.onShow()
        isConfirming = false
    }

    override fun onCreate() {
        super.onCreate()

        // Needs at least one user, since the first avatar is read by index and an empty list would
        // throw there.
        val nameStr = users.joinToString(separator = "、") { it.name }
        val binding = PopLiveRewardSettlementBinding.bind(popupImplView)
        binding.tvName.text = nameStr
        binding.tvCount.text = ""
        binding.ifv1.load(users[0].avatarUrl)
        // The slots open in order. With 2 users only the second slot is added. With 5 users all
        // extra slots show, along with a label formatted with 5.
        if (users.size > 1) {
            binding.clA2.visibility = VISIBLE
            binding.ifv2.load(users[1].avatarUrl)
            if (users.size > 2) {
                binding.clA3.visibility = VISIBLE
                binding.ifv3.load(users[2].avatarUrl)
                if (users.size > 3) {
                    binding.clA4.visibility = VISIBLE
                    binding.tvCount.text =
                        String.format(
                            ResourceUtil.readString(R.string.live_room_reward_count_psn),
                            users.size
                        )
                }
            }
        }

        //总额
        val df = DecimalFormat("0.00")
        // The total is the per-user amount times the user count, rounded to two decimals. For
        // example, 1.5 and 3 users gives "4.50" followed by the coin label.
        var moneyStr =
            "${df.format(perMoney.multiply(BigDecimal(users.size)))} ${ResourceUtil.readString(R.string.coin)}"
        binding.tvMoney.text = SpannableStringUtil.getMoneyText(moneyStr)

        binding.clCancel.setOnClickListener { smartDismiss() }
        binding.clConfirm.setOnClickListener {
            if (isConfirming) return@setOnClickListener
            isConfirming = true
            lifecycleScope.launch {
                // Sends the per-user amount, not the total, converted to a double.
                val ret = LiveInfoApi.participation.rewardAdd(
                    RewardData(
                        productId,
                        users.map { it.id },
                        perMoney.toDouble()
                    )
                )
                when (ret.code) {
                    0 -> {
                        val orderNo = ret.data
                        if (null != orderNo) {
                            if (orderNo.isSucceed) {
                                callback.onSuccess()
                                smartDismiss()
                            } else {
                                // A zero code with an unsuccessful order is shown as a balance
                                // warning and re-enables confirming.
                                isConfirming = false
                                MainApplication.toast.setText(ResourceUtil.readString(R.string.warn_balance))
                                MainApplication.toast.show()
                            }
                        }
                    }
                    else -> {
                        MainApplication.makeToast(ret.message)
                        isConfirming = false
                    }
                }

            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_live_reward_settlement
    }
}
