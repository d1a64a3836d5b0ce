/*
 * Receives finished text from the editor dialog, adds it to the photo editor in the chosen color,
 * then resets the current-tool label to the text label.
 */
package com.zalvotor.smart.print.ui.photos

import com.zalvotor.smart.print.R

import ja.burhanrashid52.photoeditor.TextStyleBuilder

internal class TextEditorCallback(
    private val activity: EditImageActivity
) : TextEditorDialogFragment.TextEditorListener {
    override fun onDone(inputText: String, colorCode: Int) {
        val styleBuilder = TextStyleBuilder()
        styleBuilder.withTextColor(colorCode)
        activity.mPhotoEditor.addText(inputText, styleBuilder)
        activity.mTxtCurrentTool.setText(R.string.label_text)
    }
}
