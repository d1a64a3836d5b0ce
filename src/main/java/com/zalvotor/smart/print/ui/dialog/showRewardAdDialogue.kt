/*
 * Shows a yes/no dialog in which each button closes the dialog and then runs one of the two
 * lambdas passed in: cvYes runs callback and cvNo runs noCallback. The lambdas are called only
 * from these clicks, so closing by back press or outside touch runs neither.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.DialogRewardAdBinding
import com.zalvotor.smart.print.utils.setOnSingleClickListener

class showRewardAdDialogue(context: Context, val callback: () -> Unit, val noCallback: () -> Unit) : Dialog(context) {
    lateinit var binding: DialogRewardAdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRewardAdBinding.inflate(LayoutInflater.from(context),null , false)

        // Android throws if a window feature is requested after content is added, so this must
        // stay before setContentView below.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.statusBarColor = ContextCompat.getColor(context, R.color.themeColor)
        setContentView(binding.root)
        // The transparent background and WRAP_CONTENT layout make the window only as large as the
        // inflated layout, with nothing drawn behind it.
        window?.setBackgroundDrawable(ColorDrawable(context.getColor(android.R.color.transparent)))
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)



        // dismiss() runs before the lambda, so the dialog is already closing when the caller's
        // code starts, for example when it opens another screen.
        binding.cvNo.setOnSingleClickListener {
            dismiss()
            noCallback()
        }

        binding.cvYes.setOnSingleClickListener {
            dismiss()
            callback()
        }

    }
}
