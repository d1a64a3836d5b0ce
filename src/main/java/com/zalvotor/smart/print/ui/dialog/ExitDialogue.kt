/*
 * An exit confirmation dialog placed near the top of the screen over a transparent window
 * background. The no button closes it. The yes button closes it and then runs the stored callback.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import com.zalvotor.smart.print.R

class ExitDialogue(var yesDialogueBtnCallback: () -> Unit, context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.exit_dialog_layout)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With TOP gravity, the y attribute is an offset down from the top edge, so the 330 set
        // below moves the window that many pixels down.
        window?.setGravity(Gravity.TOP)
        val lp = window?.attributes
        lp?.y = 330
        // The modified attributes must be assigned back to the window for the offset to take
        // effect.
        window?.attributes = lp

        val noDialogueBtn = findViewById<Button>(R.id.noDialogueBtn)
        val yesDialogueBtn = findViewById<Button>(R.id.yesDialogueBtn)

        noDialogueBtn.setOnClickListener { this.dismiss() }
        yesDialogueBtn.setOnClickListener {
            this.dismiss()
            yesDialogueBtnCallback()
        }

    }
}
