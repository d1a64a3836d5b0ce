/*
 * Asks the user for a file name and passes the entered text to the callback. The yes button checks
 * the field first, and an empty field keeps the dialog open and shows an error instead of calling
 * back. The no button only dismisses.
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

class RenameDialogue(
    var yesDialogueBtnCallback: (name: String) -> Unit,
    context: Context
) : Dialog(context) {

    private val TAG = "RenameDialogue"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rename_dialog_lyt)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val noDialogueBtn = findViewById<Button>(R.id.noDialogueBtn)
        val yesDialogueBtn = findViewById<Button>(R.id.yesDialogueBtn)
        // The name field is the EditText whose id is textView12 in rename_dialog_lyt.
        val nameEditText = findViewById<EditText>(R.id.textView12)

        noDialogueBtn.setOnClickListener { this.dismiss() }
        yesDialogueBtn.setOnClickListener {
            // Only a zero-length entry is rejected, so input made only of spaces passes and
            // reaches the callback unchanged.
            if (nameEditText.text.toString().isEmpty())
                nameEditText.error = "Enter File Name!"
            else {
                this.dismiss()
                // The text is read again after dismissal and is passed exactly as typed, without
                // trimming.
                yesDialogueBtnCallback(nameEditText.text.toString())
            }

        }


    }
}
