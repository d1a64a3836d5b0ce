package com.zalvotor.smart.print.ui.photos

import android.net.Uri

import ja.burhanrashid52.photoeditor.SaveFileResult
import ja.burhanrashid52.photoeditor.SaveSettings

internal suspend fun EditImageActivity.saveImageResult(
    created: Boolean,
    filePath: String?,
    uri: Uri,
    error: String?
) {
    // Stops before saving when no file was created or no path exists. The loader is hidden either
    // way, and a snackbar appears only with an error text, or when writing the image fails.
    if (!created || filePath == null) {
        hideLoading()
        error?.let { showSnackbar(it) }
        return
    }
    val newSaveSettings = SaveSettings.Builder()
        .setClearViewsEnabled(true)
        .setTransparencyEnabled(true)
        .build()
    when (mPhotoEditor.saveAsFile(filePath, newSaveSettings)) {
        is SaveFileResult.Success -> {
            mSaveFileHelper.notifyThatFileIsNowPubliclyAvailable(contentResolver)
            hideLoading()
            mSaveImageUri = uri
            mPhotoEditorView.source.setImageURI(mSaveImageUri)
        }

        else -> {
            hideLoading()
            showSnackbar("Failed to save Image")
        }
    }
}
