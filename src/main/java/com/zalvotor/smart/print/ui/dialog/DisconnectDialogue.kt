/*
 * A full-screen confirmation dialog for disconnecting that uses a fixed layout looked up by view
 * ids rather than a binding. onCreate sets up the window, writes the title into the text view and
 * wires both buttons. Only the yes button runs the stored callback, and it does so after
 * dismissing.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.zalvotor.smart.print.R

class DisconnectDialogue(
    context: Context, title : String,
    var yesDialogueBtnCallback : () -> Unit
) : Dialog(context) {

    /**
     * onCreate reads this property, so an assignment made before the first show changes the shown
     * text, and later ones do not.
     */
    var title = title
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be removed before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.disconnect_dialog_layout)

        window?.setBackgroundDrawable(ColorDrawable(context.getColor(android.R.color.transparent)))
        // MATCH_PARENT in both directions together with the transparent background lets the layout
        // draw its own backdrop across the whole screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val noDialogueBtn=findViewById<Button>(R.id.noDialogueBtn)
        val yesDialogueBtn = findViewById<Button>(R.id.yesDialogueBtn)
        val textView12 = findViewById<TextView>(R.id.textView12)
        textView12.setText(title)

        noDialogueBtn.setOnClickListener { this.dismiss() }

        yesDialogueBtn.setOnClickListener {
            this.dismiss()

            yesDialogueBtnCallback()
        }

    }
}
