package com.zalvotor.smart.print.ui.photos

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

/**
 * Creates the MediaStore image entry that the edited photo is written into, and publishes it once
 * the file is written.
 */
class FileSaveHelper(private val mContentResolver: ContentResolver) {

    /**
     * The result of createFile. filePath is the entry's DATA path, which PhotoEditor writes to.
     */
    data class FileMeta(
        val isCreated: Boolean,
        val filePath: String?,
        val uri: Uri?,
        val error: String?
    )

    private var createdUri: Uri? = null

    /**
     * Blocking: run it off the main thread. On API 29 and up the entry stays pending, so other
     * apps do not see it until notifyThatFileIsNowPubliclyAvailable is called.
     */
    fun createFile(fileNameToSave: String): FileMeta {
        return try {
            val imageDetails = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileNameToSave)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }
            val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val editedImageUri = mContentResolver.insert(imageCollection, imageDetails)
                ?: return FileMeta(false, null, null, "Failed to create the image file")
            val filePath = mContentResolver.query(
                editedImageUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                } else {
                    null
                }
            }
            createdUri = editedImageUri
            FileMeta(filePath != null, filePath, editedImageUri, if (filePath == null) "Failed to find the image file path" else null)
        } catch (e: Exception) {
            e.printStackTrace()
            FileMeta(false, null, null, e.message)
        }
    }

    /**
     * Clears the pending flag of the last created entry. Before API 29 there is no such flag.
     */
    fun notifyThatFileIsNowPubliclyAvailable(contentResolver: ContentResolver) {
        val uri = createdUri ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.IS_PENDING, 0)
            }
            contentResolver.update(uri, values, null, null)
        }
    }
}
