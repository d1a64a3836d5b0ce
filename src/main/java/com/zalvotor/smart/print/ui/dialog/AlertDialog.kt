/*
 * Builds and shows a confirmation dialog as soon as it is constructed, so creating an instance is
 * enough to display it. The init block wraps the inflated layout in an AppCompat dialog, sizes and
 * shows its window, and then fills the image, texts and click handlers. The no card only
 * dismisses. The yes card dismisses first and then runs the callback, so the callback fires only
 * on confirmation.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import com.zalvotor.smart.print.databinding.DialogAlertCustomBinding
import com.zalvotor.smart.print.utils.getWindowWidth
import com.zalvotor.smart.print.utils.makeViewVisible

class AlertDialog(
    val activity: Activity,
    title: String,
    textNo: String,
    textYes: String,
    msg: String,
    img: Int,
    val callback : () -> Unit,

) {
    private val binding :DialogAlertCustomBinding = DialogAlertCustomBinding.inflate(LayoutInflater.from(activity), null, false)

    private var dialog: androidx.appcompat.app.AlertDialog? = null

    init {

        dialog = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(true).create()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is whatever getWindowWidth returns for the activity and 0.9f, and the height
        // wraps the content.
        dialog?.window?.setLayout(getWindowWidth(activity, 0.9f),WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.show()

        binding.ivImg.setImageResource(img)
        binding.tvMessage.setText(msg)
        // An empty message leaves the message view at the visibility the layout gives it.
        if (msg.isNotEmpty()) makeViewVisible(binding.tvMessage)
        binding.tvTitle.setText(title)
        binding.tvYes.setText(textYes)
        binding.tvNo.setText(textNo)
        binding.cvNo.setOnClickListener {
            dialog?.dismiss()
        }
        binding.cvYes.setOnClickListener {
            dialog?.dismiss()
            callback.invoke()
        }
    }

}
