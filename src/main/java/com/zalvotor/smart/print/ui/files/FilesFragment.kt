/*
 * Lets the user pick a PDF or an image and send it to the system print service, and shows the PDFs
 * kept in a folder in app-private storage as a three-column grid with rename, share and delete
 * actions. Activity result launchers are registered in onViewCreated, before the click listeners
 * that launch them are attached. Each picked or tapped PDF is first opened with PdfRenderer to
 * check it can be read, then handed to PrintManager through FilesPdfDocumentAdapter; images go
 * through FilesImageDocumentAdapter. The saved list is reloaded on every onResume and after each
 * rename or delete. Each reload reads the folder off the main thread and trims it to the nine most
 * recently modified files.
 */
package com.zalvotor.smart.print.ui.files

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.FilesImageDocumentAdapter
import com.zalvotor.smart.print.adapter.FilesPdfDocumentAdapter
import com.zalvotor.smart.print.adapter.SavedFilesAdapter
import com.zalvotor.smart.print.databinding.FragmentFilesBinding
import com.zalvotor.smart.print.ui.dialog.RenameWithOldNameDialogue
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilesFragment : Fragment() {
    val TAG = "FilesFragment"
    lateinit var binding: FragmentFilesBinding
    private lateinit var pickPdfLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickAnyLauncher: ActivityResultLauncher<Intent>
    var filesAdapter: SavedFilesAdapter? = null
    /**
     * Set once in onCreate from the activity's network state; nothing in this class changes it
     * afterwards.
     */
    var isInternetAvailable = false
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is already attached when onCreate runs, so requireActivity does not throw
        // here.
        isInternetAvailable = requireActivity().isNetworkAvailable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here and read later by the adapter callbacks, the popup anchor and the list
        // reload, so those all depend on onCreateView having run.
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built before filesRecyclerViewSetup because that method assigns
        // filesAdapter, which would still be null otherwise. Launchers are registered here, before
        // onStart, which registerForActivityResult requires.
        setPrinterOnGetPdf()
        initializeFilesAdapterWithCallback()
        filesRecyclerViewSetup()
        setImageOnGetResultForAndroidBelow12()
        openAnyFileOnGet()
        onClickListeners()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Reloading on every resume picks up PDFs written to the saved folder while this screen
        // was in the background.
        getPdfSavedListSetAdapter()
    }

    private fun initializeFilesAdapterWithCallback() {
        // The first lambda handles a tap on a file: it prints the file by its real path if
        // PdfRenderer accepts it. The second opens the rename/share/delete menu for that file.
        filesAdapter = SavedFilesAdapter({ selectedFile ->
            if (isFileNotCorruptOrMalformed(uri = Uri.fromFile(selectedFile))) {
                printPDF(path = selectedFile.path, Uri.fromFile(selectedFile))
            } else {
                activity?.showToast(getString(R.string.unable_to_read_pdf_file_file_is_maybe_corrupt_or_empty))
            }
        }, { selectedFile ->
            showPopupMenu(binding.optionsMenuBtn, selectedFile)
        })
    }

    private fun filesRecyclerViewSetup() {
        activity?.let {
            // A three-column grid; the layout manager is skipped if the fragment is detached.
            binding.filesRecyclerView.layoutManager = GridLayoutManager(it, 3)
        }
        binding.filesRecyclerView.adapter = filesAdapter
    }

    private fun onClickListeners() {
        binding.selectPdfBtn.setOnSingleClickListener {
            pickPdfFile()
        }
        binding.selectImageBtn.setOnSingleClickListener {
            getImageFromGallery()
        }

    }

    private fun getImageFromGallery() {
        // If the launcher has not been registered yet, the tap does nothing.
        photoPickerLauncher?.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    private fun openAnyFileOnGet() {
        pickAnyLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data?.data
                    if (uri != null) {
                        val fileName = getFileNameFromUri(uri)
                        if (fileName != null) {
                            activity
                        }
                    }
                }
            }
    }

    private fun setPrinterOnGetPdf() {
        pickPdfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val uri = result.data?.data
                    if (uri != null) {
                        val fileName = getFileNameFromUri(uri)
                        // Validity is checked as soon as the result arrives; only the print or the
                        // error toast waits the 1000 ms.
                        val isFileValid = isFileNotCorruptOrMalformed(uri)
                        activity?.let { ac ->
                            ac.withDelay(1000) {
                                if (isFileValid) {
                                    // When the display name query returns null, nothing is printed
                                    // and no message is shown.
                                    if (fileName != null) {
                                        Log.d(TAG, "onViewCreated: $fileName")
                                        showFileDetails(fileName, uri)
                                    }
                                } else {
                                    ac.showToast(getString(R.string.unable_to_read_pdf_file_file_is_maybe_corrupt_or_empty))
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Called both with content URIs from the picker and with file URIs built from saved files. No
     * page is ever opened; the check only asks whether PdfRenderer accepts the document.
     */
    private fun isFileNotCorruptOrMalformed(uri: Uri): Boolean {
        // With no activity or no descriptor the file counts as valid. Only a PdfRenderer
        // constructor failure returns false. Closing the renderer closes the descriptor too.
        val parcelFileDescriptor =
            activity?.contentResolver?.openFileDescriptor(uri, "r") ?: return true
        val renderer: PdfRenderer
        try {
            renderer = PdfRenderer(parcelFileDescriptor)
        } catch (ex: Exception) {
            Log.d(TAG, "isFileNotCorruptOrMalformed: ${ex.message}")
            // The renderer was never built, so it cannot close the descriptor, and the descriptor
            // is closed here on its own.
            parcelFileDescriptor.close()
            return false
        }
        renderer.close()
        return true
    }

    private fun setImageOnGetResultForAndroidBelow12() {
        // The picker returns a null Uri when the user backs out, which takes the else branch and
        // shows image_selection_failed.
        photoPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            activity?.let { ctx ->
                if (it != null) {
                    // The display name is only used to confirm the URI resolves. A null cursor or
                    // a null name shows the failure toast, and any name goes on to print the
                    // image.
                    ctx.contentResolver.query(it, null, null, null, null)?.use { cursor ->
                        val columnIndex =
                            cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        cursor.moveToFirst()
                        cursor.getString(columnIndex)
                    }?.let { name ->
                        printImageDocument(it)
                    } ?: run {
                        ctx.showToast(getString(R.string.image_selection_failed))
                    }
                } else {
                    ctx.showToast(getString(R.string.image_selection_failed))
                }
            }

        }
    }

    private fun printImageDocument(uri: Uri) {
        activity?.let { ctx ->
            val printManager = ctx.getSystemService(Context.PRINT_SERVICE) as PrintManager
            try {
                printManager.print(
                    "Image Document",
                    FilesImageDocumentAdapter(ctx, uri),
                    PrintAttributes.Builder().build()
                )
            } catch (ex: Exception) {
                Log.d(TAG, "${ex.message}")
                ctx.showToast("Can't read pdf file")
            }
        }

    }

    private fun getFileNameFromUri(uri: Uri): String? {
        var fileName: String? = null
        // Returns null when the fragment is detached, when the query gives no cursor, or when the
        // cursor has no rows. use accepts a nullable cursor and closes it when one is present.
        activity?.contentResolver?.query(uri, null, null, null, null)
            .use { cursor ->
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        fileName = cursor.getString(nameIndex)
                    }
                }
            }
        return fileName
    }

    private fun pickPdfFile() {
        // ACTION_OPEN_DOCUMENT with the PDF MIME type limits the system picker to PDFs. The chosen
        // URI comes back to the pickPdfLauncher callback.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "application/pdf"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            // Failures to launch, such as no activity handling the intent, are only logged, so the
            // tap ends without feedback.
            pickPdfLauncher.launch(intent)
        } catch (ex: Exception) {
            Log.d(TAG, "pickPdfFile: ${ex.message}")
        }
    }

    private fun pickAnyFile() {
        // Same as pickPdfFile but with any MIME type, and the result goes to the pickAnyLauncher
        // callback.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            pickAnyLauncher.launch(intent)
        } catch (ex: Exception) {
            Log.d(TAG, "pickPdfFile: ${ex.message}")
        }
    }

    private fun showFileDetails(path: String, uri: Uri) {
        // The display name is passed as path. Here FilesPdfDocumentAdapter receives a name, but
        // when a saved file is tapped it receives a filesystem path.
        printPDF(path = path, uri)
    }

    private fun printPDF(path: String, uri: Uri) {
        activity?.let {
            Log.d(TAG, "printPDF: ${path}")
            val printManager =
                it.getSystemService(Context.PRINT_SERVICE) as PrintManager
            try {
                // "Document" is the job name shown by the print system. ISO A4 with no margins are
                // the starting attributes for the job.
                printManager.print(
                    "Document",
                    FilesPdfDocumentAdapter(it, path, uri),
                    PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build()
                )
            } catch (ex: Exception) {
                Log.d(TAG, "${ex.message}")
                it.showToast("Can't read pdf file")
            }
        }
    }

    private fun showPopupMenu(view: View, file: File) {
        activity?.let {
            // The menu is anchored to the single options button, not to the tapped grid cell.
            // Setting the listener after show still works because item clicks only arrive later.
            val popupMenu = PopupMenu(it, view)
            val inflater: MenuInflater = popupMenu.menuInflater
            inflater.inflate(R.menu.popup_menu, popupMenu.menu)
            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.rename -> {
                        showRenameDialog(file)
                        true
                    }

                    R.id.share -> {
                        sharePdf(file)
                        true
                    }

                    R.id.delete -> {
                        deletePdfFile(file)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    private fun showRenameDialog(file: File) {
        activity?.let {
            RenameWithOldNameDialogue(
                {
                    // Inside this lambda, it is the new name from the dialog, which shadows the
                    // activity that it refers to outside.
                    renamePdfFile(it, pdfFile = file)
                },
                it,
                oldName = file.nameWithoutExtension
            )
                .show()
        }
    }

    private fun renamePdfFile(newName: String, pdfFile: File?) {
        activity?.let {
            if (pdfFile != null) {
                if (newName.isNotEmpty()) {
                    // ".pdf" is appended so the renamed file still passes the extension filter in
                    // getAllPdfFiles and stays listed. A name another saved file has is refused.
                    val newPdfFile = File(pdfFile.parent, "$newName.pdf")
                    // Renaming report.pdf to "report" builds an equal File, so renameTo runs onto
                    // itself. Renaming it to "notes" when notes.pdf exists stops at the exists
                    // check and leaves both files untouched.
                    val success = (newPdfFile == pdfFile || !newPdfFile.exists()) && pdfFile.renameTo(newPdfFile)
                    // The list is reloaded whether or not the rename succeeded.
                    getPdfSavedListSetAdapter()
                    if (success) {
                        Toast.makeText(
                            it,
                            getString(R.string.file_renamed_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            it,
                            getString(R.string.failed_to_rename_file),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        it,
                        getString(R.string.new_file_name_cannot_be_empty),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(it, getString(R.string.file_does_not_exist), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun deletePdfFile(pdfFile: File?) {
        activity?.let { context ->
            if (pdfFile != null) {
                // File.delete reports failure by returning false, so the list is reloaded only
                // when a file was actually removed.
                if (pdfFile.delete()) {
                    getPdfSavedListSetAdapter()
                    Toast.makeText(
                        context,
                        getString(R.string.file_deleted_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.failed_to_delete_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(context, getString(R.string.file_does_not_exist), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun getAllPdfFiles(context: Context): List<File> {
        // The folder lives under filesDir, so only this app can read it directly; sharing it goes
        // through FileProvider.
        val directory = File(context.filesDir, CommonKeysKotlin.savedFolderName)
        if (!directory.exists() || !directory.isDirectory) {
            return emptyList()
        }

        // listFiles returns null on an I/O error, which becomes an empty list. Only regular files
        // whose extension is pdf in any letter case are kept. The newest modification comes first,
        // so index 0 is the most recent file.
        return (directory.listFiles { file ->
            file.isFile && file.extension.equals("pdf", ignoreCase = true)
        }?.toList() ?: emptyList()).sortedByDescending { it.lastModified() }
    }

    private fun getPdfSavedListSetAdapter() {
        activity?.let { ctx ->
            lifecycleScope.launch {
                // Listing the folder and reading lastModified run on the IO dispatcher.
                // lifecycleScope already runs on the main thread, so the following
                // withContext(Main) just continues there.
                val pdfFiles = withContext(Dispatchers.IO) {
                    getAllPdfFiles(ctx)
                }
                withContext(Dispatchers.Main) {
                    if (pdfFiles.isNotEmpty()) {
                        // Trimming starts at ten files; with one to nine files the list is shown
                        // unchanged.
                        if (pdfFiles.size >= 10) {
                            binding.noFilesFoundLayout.makeViewGone()
                            Log.d(TAG, "getPdfSavedListSetAdapter: s10 ${pdfFiles.size}")
                            // Only the nine newest files are kept; older ones are deleted
                            val listSizedOf9Pdfs = pdfFiles.toMutableList()
                            val lastElementIndex: Int = pdfFiles.size - 1
                            // With 12 files, lastElementIndex is 11 and the loop visits 11, 10 and
                            // 9, deleting the three oldest and calling removeLast three times,
                            // which leaves indices 0 to 8. File.delete returns false rather than
                            // throwing, so the entry is dropped from the shown list even if the
                            // file stays on disk.
                            for (position in lastElementIndex downTo 9) {
                                try {
                                    pdfFiles[position].delete()
                                    listSizedOf9Pdfs.removeLast()
                                } catch (ex: Exception) {
                                    Log.d(TAG, "Exception in deleteing 10th File: ${ex.message}")
                                }
                            }
                            // The adapter is updated after 500 ms, and take(9) caps the shown list
                            // at nine entries.
                            ctx.withDelay(500) {
                                filesAdapter?.setSavedFilesList(listSizedOf9Pdfs.take(9))
                            }
                        } else {
                            binding.noFilesFoundLayout.makeViewGone()
                            Log.d(TAG, "getPdfSavedListSetAdapter: ${pdfFiles.size}")
                            filesAdapter?.setSavedFilesList(pdfFiles)
                        }
                    } else {
                        Log.d(TAG, "getPdfSavedListSetAdapter: ${pdfFiles.size}")
                        filesAdapter?.setSavedFilesList(emptyList())
                        // With no saved PDFs, the adapter is cleared before the empty-state layout
                        // is shown, so no stale cells remain.
                        binding.noFilesFoundLayout.makeViewVisible()
                    }
                }
            }


        }
    }

    private fun sharePdf(pdfFile: File?) {
        activity?.let {
            if (pdfFile != null) {

                // The authority must match a FileProvider declared for this package whose paths
                // cover the saved folder; otherwise getUriForFile throws IllegalArgumentException.
                val uri: Uri = FileProvider.getUriForFile(
                    it,
                    "${it.packageName}.fileprovider",
                    pdfFile
                )

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "application/pdf"
                    // The read grant on the content URI lets the app chosen in the chooser open
                    // the private file without storage permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                startActivity(Intent.createChooser(shareIntent, "Share PDF"))
            } else {
                it.showToast(getString(R.string.pdf_file_does_not_exist))
            }
        }

    }
}
