/*
 * A full-screen variant of the alert dialog that waits for the caller to call show(). The first
 * show runs onCreate, which inflates the layout, removes the title, makes the window transparent
 * and full screen, and copies the stored fields into the views. The yes card dismisses and then
 * runs the callback. The no card only dismisses.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.zalvotor.smart.print.databinding.DialogAlertCustomHomeBinding
import com.zalvotor.smart.print.utils.makeViewVisible

/**
 * onCreate reads these values once, so changing the vars after the first show does not update the
 * views.
 */
class AlertDialogHome(
    context: Context,
    var title: String,
    var textNo: String,
    var textYes: String,
    var msg: String,
    var img: Int,
    val callback : () -> Unit,
) : Dialog(context){

    /**
     * This is assigned only in onCreate, so reading it before the dialog has been shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : DialogAlertCustomHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAlertCustomHomeBinding.inflate(LayoutInflater.from(context), null, false)
        // requestFeature must run before setContentView, otherwise the framework throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(context.getColor(android.R.color.transparent)))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding.ivImg.setImageResource(img)
        binding.tvMessage.setText(msg)
        if (msg.isNotEmpty()) makeViewVisible(binding.tvMessage)
        binding.tvTitle.setText(title)
        binding.tvYes.setText(textYes)
        binding.tvNo.setText(textNo)
        binding.cvNo.setOnClickListener {
            this.dismiss()
        }
        // The dialog is dismissed before the callback runs, so a callback that opens another
        // dialog is not stacked over this one.
        binding.cvYes.setOnClickListener {
            this.dismiss()
            callback.invoke()
        }
    }
}
