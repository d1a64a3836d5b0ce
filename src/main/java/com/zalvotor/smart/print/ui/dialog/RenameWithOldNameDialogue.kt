/*
 * Works like the plain rename dialog on the same layout, but the name field starts filled with
 * oldName. Pressing yes with a non-empty field dismisses the dialog and passes the current text to
 * the callback, even when it still equals oldName. An empty field shows an error and the dialog
 * stays open.
 */
package com.zalvotor.smart.print.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.zalvotor.smart.print.R

class RenameWithOldNameDialogue(
    var yesDialogueBtnCallback: (name: String) -> Unit,
    context: Context,
    var oldName:String
) : Dialog(context) {

    private val TAG = "RenameDialogue"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rename_dialog_lyt)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val noDialogueBtn = findViewById<Button>(R.id.noDialogueBtn)
        val yesDialogueBtn = findViewById<Button>(R.id.yesDialogueBtn)
        val nameEditText = findViewById<EditText>(R.id.textView12)
        // Because the field is prefilled, the empty-name error appears only after the user deletes
        // the whole old name.
        nameEditText.setText(oldName)
        noDialogueBtn.setOnClickListener { this.dismiss() }
        yesDialogueBtn.setOnClickListener {
            // A field cleared to zero length shows the error and stays open, while a field of
            // spaces is accepted.
            if (nameEditText.text.toString().isEmpty())
                nameEditText.error = "Enter File Name!"
            else {
                this.dismiss()
                yesDialogueBtnCallback(nameEditText.text.toString())
            }

        }


    }
}
