/*
 * Confirm and cancel act alike: each sets the fragment's viewModel.overInviteLimit to false, then
 * dismisses its confirmDialog.
 */
package com.weldeto.app.android.fragment.liveRoom

import com.weldeto.app.android.fragment.dialog.ConfirmDialogViewModel

/**
 * 连麦人数已满提示的按钮：关闭提示并清除标记，下次超限时再提示
 */
internal class RecordInviteLimitCallback(private val fragment: LiveRoomFragment) :
    ConfirmDialogViewModel.Callback {
    override fun onConfirm() {
        close()
    }

    override fun onCancel() {
        close()
    }

    private fun close() {
        fragment.viewModel.overInviteLimit.value = false
        fragment.confirmDialog.dismiss()
    }
}
