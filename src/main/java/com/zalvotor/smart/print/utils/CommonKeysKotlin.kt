package com.zalvotor.smart.print.utils

import android.graphics.Bitmap
import android.net.Uri
import android.net.nsd.NsdServiceInfo

/**
 * Shared state. A class with a companion object (not an object) because the Java adapters call
 * CommonKeysKotlin.Companion.getSavedFolderName() and the like; for the same reason nothing here is
 * const or @JvmField.
 */
class CommonKeysKotlin {
    companion object {
        // Every boolean remote-config key the app reads. The splash screen copies each one into
        // remoteConfigValues after a successful fetch.
        val keys: List<String> = listOf(
            "Add_Printer_Connect_Rewarded_Inter",
            "Add_Printer_Disconnect_Inter",
            "AppOpenAd",
            "Collapse_Add_Printer",
            "Collapse_Banner_Home",
            "Collapse_Banner_Preview_Label",
            "Collapse_Preview_Label",
            "Collapsible_Banner_Create_Calender",
            "Collapsible_Banner_Email",
            "Collapsible_Banner_Notes",
            "Collapsible_Banner_Ocr",
            "Collapsible_Banner_Preview_Calender",
            "Collapsible_Banner_Replace_Photo_Calender",
            "Collapsible_Banner_Select_Format_Ad_Format",
            "Collapsible_Banner_ShapeLabel1",
            "Collapsible_Banner_ShapeLabel2",
            "Collapsible_Banner_WebPages",
            "Home_Clicks_Inter",
            "Image_To_Txt_Inter",
            "Native_Contacts",
            "Native_Create_Calender",
            "Native_Email",
            "Native_Language",
            "Native_MainScreen",
            "Native_Notes",
            "Native_Ocr",
            "Native_Onboarding1",
            "Native_Onboarding2_FullScreen",
            "Native_Onboarding3",
            "Native_Permission",
            "Native_Preview_Calender",
            "Native_Preview_Label",
            "Native_Replace_Photo_Calender",
            "Native_Select_Format_Ad_Format",
            "Native_ShapeL1",
            "Native_ShapeL2",
            "Native_Sub_Language",
            "Native_WebPages",
            "PerformUpdate",
            "Print_Calender_Inter",
            "Print_Contacts_Inter",
            "Print_Email_Inter",
            "Print_Frame_Advance_Inter",
            "Print_Labels_Inter",
            "Print_Mul_Images_Inter",
            "Print_Mul_Photos_Advance_Inter",
            "Print_Notes_Inter",
            "Print_Photo_To_Pdf_Inter",
            "Print_Web_Pages_Inter",
            "Splash_Inter"
        )

        // A key is absent until the fetch succeeds; each reader decides what absence means.
        var remoteConfigValues: HashMap<String, Boolean> = HashMap()

        var fetchedCodeVersion: Int = 0

        // Counts home-tile clicks; an interstitial may show on every second one.
        var homeInterCount: Int = 0

        // The printer chosen in AddPrinterActivity; null when none is connected.
        var wifiConnectedPrinter: NsdServiceInfo? = null

        // Folder under filesDir that the Files tab lists, and the second folder used on repeat
        // writes. Saved files are named savedFileName + the time in milliseconds + ".pdf".
        val savedFolderName: String = "SavedPdfs"
        val savedFolderName2: String = "SavedPdfs2"
        val savedFileName: String = "SmartPrinter_"

        // Kotlin callers use setCustomSavedFileName(...) by name, so the setter is a plain function
        // over a private field rather than a property setter.
        private var customName: String = ""
        val customSavedFileName: String
            get() = customName

        fun setCustomSavedFileName(name: String) {
            customName = name
        }

        // The label crop handed from CropImageToLabelActivity to PreviewLabelActivity; set by
        // function, read as a property (see customSavedFileName).
        private var cropped: Bitmap? = null
        val croppedBitmap: Bitmap?
            get() = cropped

        fun setCroppedBitmap(bitmap: Bitmap?) {
            cropped = bitmap
        }

        // The picked photo for PreviewFrameActivity (a Uri despite the name).
        var previewFrameBitmap: Uri? = null

        // File paths of the photos picked for the multiple-photo formats.
        val selectedMulPhotosPathList: ArrayList<String> = ArrayList()

        // File paths of the camera shots chosen for printing on the camera tab.
        val selectedMulImageFragPathList: ArrayList<String> = ArrayList()
    }
}
