/*
 * Renders a chat card for a finished salon contract. Each constructor inflates the same layout
 * into the view itself and keeps its binding. bind then fills the cover, status, name and time
 * from a SalonDTO. The status look and click behaviour depend on isPaid: tapping a paid card
 * fetches a jump target over the network and opens it through FlutterUtil.
 */
package com.weldeto.app.android.fragment.privateChat.component

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.weldeto.app.android.R
import com.weldeto.app.android.bean.im.ImCustomMsgBean
import com.weldeto.app.android.constant.ObjectConstant
import com.weldeto.app.android.databinding.LayoutImContractFinishBinding
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.util.BitmapUtil
import com.weldeto.app.android.util.DateUtil
import com.weldeto.app.android.util.ResourceUtil
import com.weldeto.app.android.util.flutter.FlutterUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class C2CContractFinishView : ConstraintLayout {

    /**
     * Assigned once in every constructor from the freshly inflated layout, so it exists whichever
     * constructor created the view.
     */
    private val binding: LayoutImContractFinishBinding

    constructor(context: Context) : super(context) {
        binding = LayoutImContractFinishBinding.bind(
            View.inflate(
                context,
                R.layout.layout_im_contract_finish,
                this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutImContractFinishBinding.bind(
            View.inflate(
                context,
                R.layout.layout_im_contract_finish,
                this
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutImContractFinishBinding.bind(
            View.inflate(
                context,
                R.layout.layout_im_contract_finish,
                this
            )
        )
    }

    /**
     * Sets every field it touches, including the click listener, on each call, so the same view
     * can be rebound to another salon without stale state.
     */
    fun bind(data: ImCustomMsgBean.SalonDTO) {
        BitmapUtil.loadRoundImg(binding.ivFinishCover, data.imageUrl, 6f, 6f)
        // Only a paid salon gets a click handler; the unpaid branch clears any listener set
        // earlier on this view, so a recycled view keeps no old jump.
        if (data.isPaid) {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_c2c_contract_success)
            binding.tvStatus.text = ResourceUtil.readString(R.string.confirm_success)
            // The tap launches on the main dispatcher so the result can drive UI. The jump opens
            // only when the response code is 0 and data is non-null; otherwise the tap shows
            // nothing.
            binding.clFinish.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    val resp = NetworkApi.contract.jumpTo(data.salonId)
                    if (resp.code == 0) {
                        resp.data?.let {
                            // ObjectType.find turns the returned type into the bizType that
                            // FlutterUtil.open pairs with the returned payload.
                            FlutterUtil.open(
                                ObjectConstant.ObjectType.find(it.type).bizType,
                                it.data
                            )
                        }
                    }
                }
            }
        } else {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_c2c_contract_falied)
            binding.tvStatus.text = ResourceUtil.readString(R.string.contract_close)
            binding.clFinish.setOnClickListener(null)
            // setOnClickListener marks a view clickable even when given null, so clickability is
            // switched off after it.
            binding.clFinish.isClickable = false
        }
        binding.tvName.text = data.salonName
        // Insert the weekday between the date and the time
        val time =
            DateUtil.trans2String(data.liveTime, "yyyy.MM.dd HH:mm").replace(
                " ",
                " " + DateUtil.getWeekDay(data.liveTime) + " "
            )
        // The pattern has exactly one space, so the replace above yields one string of the form
        // yyyy.MM.dd, then the weekday, then HH:mm.
        binding.tvTime.text = SpannableStringBuilder(time)
    }
}
