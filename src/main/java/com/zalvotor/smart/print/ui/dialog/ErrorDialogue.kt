/*
 * A full-screen error notice whose two buttons both just dismiss it. It takes no callback, so the
 * caller cannot tell which button was pressed and can only observe the dismissal.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import com.zalvotor.smart.print.R

class ErrorDialogue (context: Context): Dialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.error_dialogue_layout)

        // The blackBlur colour covers the entire window, because the layout below is set to
        // MATCH_PARENT, so it works as the dimmed backdrop.
        window?.setBackgroundDrawable(ColorDrawable(context.getColor(R.color.blackBlur)))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        window?.attributes = lp

        val noDialogueBtn=findViewById<Button>(R.id.noDialogueBtn)
        val yesDialogueBtn = findViewById<Button>(R.id.yesDialogueBtn)


        noDialogueBtn.setOnClickListener { this.dismiss() }

        // The yes button does the same as no, closing the dialog without any other action.
        yesDialogueBtn.setOnClickListener {
            this.dismiss()

        }


    }


}
