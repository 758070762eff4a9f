/*
 * Shows a centered confirmation dialog whose texts and callback live in a ConfirmDialogViewModel
 * bound through data binding. onCreateView inflates the layout and binds both the fragment and the
 * view model to it. Callers pass content through setContent, which waits until the fragment is
 * started. onCreateDialog turns off cancel and outside-touch dismissal, and onStart resizes the
 * window to fit its content.
 */
package com.weldeto.app.android.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.weldeto.app.android.R
import com.weldeto.app.android.databinding.ConfirmDialogFragmentBinding

class ConfirmDialogFragment(
) : DialogFragment() {

    private lateinit var binding: ConfirmDialogFragmentBinding
    private lateinit var viewModel: ConfirmDialogViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.confirm_dialog_fragment, container, false)
        binding.fragment = this
        // Without a lifecycle owner, bound LiveData expressions would never refresh the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model is scoped to this fragment, so its LiveData outlives view recreation
        // within the same fragment.
        viewModel = ViewModelProvider(this).get(ConfirmDialogViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    fun setContent(_show:String, _confirm:String, _cancel:String, _callback: ConfirmDialogViewModel.Callback){
        // Runs once the dialog is started, so onCreateView has set viewModel first, also when
        // called before the dialog is shown.
        lifecycleScope.launchWhenStarted {
            viewModel.setContent(_show,_confirm,_cancel, _callback)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run{
            // The transparent background means only the inflated layout is visible, not the
            // default window background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing attributes back applies the changed params, because editing lp alone does
            // not notify the window.
            attributes = lp
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireActivity()) {}
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

}
