/*
 * Finishes a save on EditImageActivity by writing the edited image to the created file without
 * transparency, publishing it, showing it and sending its URI to printing. On any failure, the
 * loader is hidden and a snackbar explains.
 */
package com.zalvotor.smart.print.ui.photos

import android.net.Uri

import ja.burhanrashid52.photoeditor.SaveFileResult
import ja.burhanrashid52.photoeditor.SaveSettings

internal suspend fun EditImageActivity.saveImageAndOpenPrinterResult(
    created: Boolean,
    filePath: String?,
    uri: Uri,
    error: String?
) {
    if (!created || filePath == null) {
        hideLoading()
        error?.let { showSnackbar(it) }
        return
    }
    val newSaveSettings = SaveSettings.Builder()
        .setClearViewsEnabled(true)
        .setTransparencyEnabled(false)
        .build()
    when (mPhotoEditor.saveAsFile(filePath, newSaveSettings)) {
        is SaveFileResult.Success -> {
            mSaveFileHelper.notifyThatFileIsNowPubliclyAvailable(contentResolver)
            hideLoading()
            mSaveImageUri = uri
            mPhotoEditorView.source.setImageURI(mSaveImageUri)
            // Printing receives the URI stored just above, so the non-null assertion holds.
            printImageDocument(mSaveImageUri!!)
        }

        else -> {
            hideLoading()
            showSnackbar("Failed to save Image")
        }
    }
}
