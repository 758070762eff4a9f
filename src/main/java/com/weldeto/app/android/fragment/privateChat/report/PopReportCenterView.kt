/*
 * Shows a centered popup with five report reasons. Picking a reason stores it in chosen, updates
 * every row's selected state and turns the confirm button orange. Confirm sends reportId with the
 * chosen reason through tipOff, shows a toast and dismisses; cancel only dismisses. beforeShow
 * clears the selection and grays the button, and it uses binding, which onCreate assigns.
 */
package com.weldeto.app.android.fragment.privateChat.report

import android.content.Context

import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.core.CenterPopupView
import com.weldeto.app.android.MainApplication
import com.weldeto.app.android.R
import com.weldeto.app.android.customInterface.SuccessInterface
import com.weldeto.app.android.databinding.PopReportBinding
import com.weldeto.app.android.network.NetworkApi
import com.weldeto.app.android.network.ReportData
import com.weldeto.app.android.util.ResourceUtil

import kotlinx.coroutines.launch

class PopReportCenterView : CenterPopupView {

    constructor(context: Context) : super(context)
    lateinit var binding: PopReportBinding
    /**
     * An empty string means no reason is picked, and confirm ignores taps while it stays empty.
     */
    var chosen = ""
    var reportId: String = ""

    /**
     * Stores the id of what is being reported; the one-argument constructor leaves it as an empty
     * string.
     */
    constructor(context: Context, _reportId: String) : this(context) {
        reportId = _reportId
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_report
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopReportBinding.bind(popupImplView)
        // One callback is shared by all five rows, and whatever string a row passes to onSuccess
        // becomes the current selection.
        val si = object : SuccessInterface {
            override fun onSuccess(str: String) {
                setChosenStr(str)
            }
        }
        binding.riv1.setInit(ResourceUtil.readString(R.string.report_1), _callback = si)
        binding.riv2.setInit(ResourceUtil.readString(R.string.report_2), _callback = si)
        binding.riv3.setInit(ResourceUtil.readString(R.string.report_3), _callback = si)
        binding.riv4.setInit(ResourceUtil.readString(R.string.report_4), _callback = si)
        binding.riv5.setInit(ResourceUtil.readString(R.string.report_5), _callback = si)
        binding.clCancel.setOnClickListener {
            smartDismiss()
        }
        binding.clConfirm.setOnClickListener {
            if (chosen.isEmpty()) {
                return@setOnClickListener
            }
            // The request runs in the popup's lifecycleScope. The toast and dismissal follow only
            // after tipOff returns without throwing.
            lifecycleScope.launch {
                NetworkApi.common.tipOff(ReportData(reportId, chosen))
                MainApplication.makeToast(R.string.report_success)
                smartDismiss()
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        setChosenStr("")
        // setChosenStr always paints confirm orange, so the gray background must be set after it
        // to show that nothing is picked.
        binding.clConfirm.setBackgroundResource(R.drawable.shape_gray_rd7)
    }

    /**
     * Every row receives the same string, so each can mark or clear itself. On reset the string is
     * empty.
     */
    private fun setChosenStr(str: String) {
        chosen = str
        binding.riv1.setChosen(str)
        binding.riv2.setChosen(str)
        binding.riv3.setChosen(str)
        binding.riv4.setChosen(str)
        binding.riv5.setChosen(str)
        binding.clConfirm.setBackgroundResource(R.drawable.shape_orange_rd7)
    }

}
