/*
 * Renders a contract card in a one-to-one chat, with actions that depend on whether the signed-in
 * user is the contract's customer. bind stores the ContractVo and calls refresh, which sets the
 * title, buttons, click handlers, product, price, customer and time fields, then hides the loading
 * cover. startLoading shows that cover with the loading drawable loaded by Coil, and the next bind
 * hides it again. Taps either post BusUtils events carrying the contract or open the contract
 * screen through FlutterUtil.
 */
package com.weldeto.app.android.fragment.privateChat.component

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.BusUtils
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.constant.DataConstant
import com.weldeto.app.android.constant.LiveRoomConstant
import com.weldeto.app.android.databinding.LayoutImContractConfirmingBinding
import com.weldeto.app.android.util.BitmapUtil
import com.weldeto.app.android.util.DateUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil
import com.weldeto.app.android.vo.contract.ContractVo

class C2CContractConfirmingView : ConstraintLayout {

    private lateinit var binding: LayoutImContractConfirmingBinding

    private var data: ContractVo? = null

    /**
     * Read once when the view is constructed, so a later change of signed-in user is not seen by
     * this view.
     */
    private val user = MainApplication.im.currentUserVo

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as the root attaches the layout's views to this ConstraintLayout,
        // and the binding is taken from that root.
        val v = View.inflate(context, R.layout.layout_im_contract_confirming, this)
        binding = LayoutImContractConfirmingBinding.bind(v)
    }

    fun bind(contract: ContractVo) {
        data = contract
        refresh()
    }

    fun startLoading() {
        val ivLoading = binding.ivLoading
        Coil.imageLoader(ivLoading.context).enqueue(
            ImageRequest.Builder(ivLoading.context).data(R.drawable.loading).target(ivLoading).build()
        )
        binding.clCover.visibility = View.VISIBLE
    }

    private fun refresh() {
        // Nothing is drawn until bind has supplied a contract.
        val data = data ?: return
        val origin = data.price.origin
        val isFree = data.isFree
        val user = user
        if (user.id == data.customer.id) {
            binding.tvTitle.text = ResourceUtil.readString(R.string.contract_title)
        } else {
            binding.tvTitle.text = ResourceUtil.readString(R.string.contract_waiting)
        }
        // A paid contract or one with status 9 hides the whole action area. Otherwise the customer
        // gets a single confirm or buy button, and the other party gets modify and cancel.
        if (data.hasPaid) {
            binding.clRoot.visibility = View.GONE
        } else if (9 == data.status) {
            binding.clRoot.visibility = View.GONE
        } else {
            binding.clRoot.visibility = View.VISIBLE
            if (user.id == data.customer.id) {
                // INVISIBLE, unlike GONE, keeps the cancel slot's space in the layout.
                binding.clCancel.visibility = View.INVISIBLE
                binding.clConfirm.visibility = View.VISIBLE
                if (isFree) {
                    binding.tvConfirm.text = ResourceUtil.readString(R.string.confirm_now)
                } else {
                    binding.tvConfirm.text = ResourceUtil.readString(R.string.buy_now)
                }
                // Listeners are replaced on each refresh and capture the contract bound at that
                // time, so a tap posts the latest data.
                binding.tvConfirm.setOnClickListener { BusUtils.post("C2CContractPay", data) }
            } else {
                binding.clCancel.visibility = View.VISIBLE
                binding.clConfirm.visibility = View.VISIBLE
                binding.tvConfirm.text = ResourceUtil.readString(R.string.modify)
                binding.tvConfirm.setOnClickListener {
                    FlutterUtil.openContract(
                        data.info.id,
                        data.isPublicBenefit,
                        data.customer.id
                    )
                }
                binding.tvCancel.setOnClickListener { BusUtils.post("C2CContractCancel", data) }
            }
        }
        binding.tvAccess.text = LiveRoomConstant.ACCESS.find(data.access).label
        BitmapUtil.loadRoundImg(binding.ivCover, data.info.imageUrl, 5f, 0f, 5f, 0f)
        binding.tvName.text = data.info.name
        if (isFree) {
            binding.tvPrice.text = ResourceUtil.readString(R.string.free)
        } else {
            // Shows the original price followed by the coin label, e.g. origin 100 gives "100
            // <label>".
            binding.tvPrice.text =
                SpannableStringBuilder("$origin ${DataConstant.CoinType.find(data.price.coinType).label}")
        }
        binding.tvCustomer.text = data.customer.name
        binding.tvCellphone.text = data.customer.cellphone

        val date = DateUtil.trans2String(data.date, "yyyy/MM/dd HH:mm")
        val week = DateUtil.getWeekDay(data.date)
        val time = "${ResourceUtil.readString(R.string.contract_time)}"
        // contract_time is used as a format pattern with the date text as its argument. The week
        // day is inserted at the space, turning "yyyy/MM/dd HH:mm" into "yyyy/MM/dd <week> HH:mm".
        binding.tvTime.text = SpannableStringBuilder(time.format(date.replace(" ", " $week ")))
        // Ends any loading state started by startLoading once fresh data has been drawn.
        binding.clCover.visibility = View.GONE
    }

}
