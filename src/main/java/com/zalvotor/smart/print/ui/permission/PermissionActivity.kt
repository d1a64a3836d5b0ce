/*
 * Shows one row per runtime permission and keeps each row's switch in step with whether that
 * permission is granted. onCreate must inflate the binding before setPermissionRows builds the
 * switch-to-permission pairs, because every later step reads binding and refreshSwitches does
 * nothing until those pairs exist. A row tap goes through askPermission to the result launcher.
 * The launcher's callback and onResume both re-read every grant into the switches. The native ad
 * slot depends on consent, the Native_Permission flag and the network, all read once at creation.
 */
package com.zalvotor.smart.print.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.ActivityPermissionBinding
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.hideSystemNavigationBar
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener

/**
 * First-run screen after onboarding: each row asks for one runtime permission and its switch shows
 * whether it is granted. Next goes to home whatever was granted.
 */
class PermissionActivity : AppCompatActivity() {
    /**
     * Assigned in initialSetup; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPermissionBinding
    /**
     * Sampled once in initialSetup and used only to decide whether the native ad slot is shown.
     */
    var isInternetAvailable = false
    var TAG = "PermissionActivity"

    // A row's switch and the permission it stands for; null when this Android version grants it
    // without asking.
    private lateinit var permissionRows: List<Pair<CompoundButton, String?>>

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. The granted flag is only logged; refreshSwitches re-reads all five
     * rows, so a denial leaves that switch off.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            Log.d(TAG, "permission result: $granted")
            refreshSwitches()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        setPermissionRows()
        checkConsentThenHandleNative()
        onClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // A permission may have been changed in the system settings meanwhile.
        refreshSwitches()
    }

    private fun initialSetup() {
        isInternetAvailable = isNetworkAvailable()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
    }

    private fun setPermissionRows() {
        // POST_NOTIFICATIONS exists from API 33; below that the pair gets null, which isGranted
        // treats as granted, so that switch shows on.
        val notificationPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else null
        // From API 33 this row asks for NEARBY_WIFI_DEVICES and below that for
        // ACCESS_FINE_LOCATION, so on every version it holds a real permission.
        val nearbyPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.NEARBY_WIFI_DEVICES
            else Manifest.permission.ACCESS_FINE_LOCATION
        // BLUETOOTH_SCAN exists from API 31; on older versions this row is null and shows as
        // granted.
        val bluetoothPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN else null

        // Order matters: index i here pairs with index i of the row views below. A new row must be
        // added to both lists at the same position, and a shorter list here makes the loop throw
        // IndexOutOfBoundsException.
        permissionRows = listOf(
            binding.notificationPermSwitch to notificationPermission,
            binding.nearbyRelativeLocSwitch to nearbyPermission,
            binding.bluetothScanA12Switch to bluetoothPermission,
            binding.recordAudioPermSwitch to Manifest.permission.RECORD_AUDIO,
            binding.contactsSwitch to Manifest.permission.READ_CONTACTS
        )
        val rows: List<View> = listOf(
            binding.allowAccessBtn,
            binding.allowAccessBtn2,
            binding.allowAccessBtn3,
            binding.allowAccessBtn4,
            binding.contactsAccessBtn
        )
        // The switches are not clickable themselves: a tap anywhere on the row asks.
        rows.forEachIndexed { index, row ->
            val permission = permissionRows[index].second
            // The permission is captured when the listener is made, so each row always asks for
            // the same one.
            row.setOnSingleClickListener { askPermission(permission) }
        }
        // Sets the switches for the first time; onResume repeats this right after onCreate.
        refreshSwitches()
    }

    /**
     * Null means this platform version needs no runtime grant, so it counts as granted. For
     * example, on API 30 the notification row returns true without any check.
     */
    private fun isGranted(permission: String?): Boolean {
        return permission == null ||
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Granted and null permissions launch nothing, so tapping such a row has no effect.
     */
    private fun askPermission(permission: String?) {
        if (!isGranted(permission)) {
            permission?.let { permissionLauncher.launch(it) }
        }
    }

    private fun refreshSwitches() {
        // Guards calls made before setPermissionRows has built the list, which would otherwise
        // throw UninitializedPropertyAccessException.
        if (!::permissionRows.isInitialized) return
        permissionRows.forEach { (switch, permission) ->
            switch.isChecked = isGranted(permission)
        }
    }

    private fun onClickListeners() {
        binding.goNext.setOnSingleClickListener {
            moveToHomeActivity()
        }
    }

    private fun moveToHomeActivity() {
        Log.d(TAG, "moveToHomeActivity: ")
        startActivity(Intent(this@PermissionActivity, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so back from home does not return
        // here.
        finish()
    }

    //<-------------------------------NativeAd start here ----------------------------------------------->
    private fun checkConsentThenHandleNative() {
        // The ad was preloaded by the last onboarding page under the same key, which must be true.
        if (AdsConsentManager.getConsentResult(this) &&
            CommonKeysKotlin.remoteConfigValues["Native_Permission"] == true &&
            isInternetAvailable
        ) {
            // The three conditions are checked once at creation; a later change of network or
            // consent does not toggle the slot.
            binding.adView.makeViewVisible()
            // The observer is bound to this activity's lifecycle. Null values are skipped, so the
            // slot keeps its current content until an ad arrives.
            PrinterApp.nativeAdPermission.observe(this) { ad ->
                ad?.let {
                    NativeAdHelper(
                        this,
                        this,
                        NativeAdConfig(
                            getString(R.string.admob_permission_native_id),
                            true,
                            true,
                            R.layout.native_ads_large_third
                        )
                    ).apply {
                        // Both target views are set on the helper before showLoadedNativeAd
                        // renders the ad into them.
                        setNativeContentView(binding.flNative)
                        setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    }.showLoadedNativeAd(it)
                }
            }
        } else {
            // If any of the three conditions fails, the whole ad slot is removed from the layout.
            binding.adView.makeViewGone()
        }
    }
    //<-------------------------------NativeAd end here ----------------------------------------------->
}
