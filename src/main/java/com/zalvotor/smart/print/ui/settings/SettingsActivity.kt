/*
 * Builds the settings screen: inflates the layout, adjusts the system bars, and wires each row to
 * another screen, a Play Store action or a web link. onCreate runs initialSetup before
 * onClickListeners, because the listeners and the resume check all read the binding that
 * initialSetup assigns. On every resume, a stored purchase flag decides whether the subscription
 * offer views are shown. On API 30 and up the navigation bar is hidden through the insets
 * controller; older devices use legacy visibility flags.
 */
package com.zalvotor.smart.print.ui.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.zalvotor.smart.print.databinding.ActivitySettingsBinding
import com.zalvotor.smart.print.ui.selectlanguage.LanguageSelectActivity
import com.zalvotor.smart.print.ui.subscription.subscribe.SubscriptionActivity
import com.zalvotor.smart.print.utils.Utils
import com.zalvotor.smart.print.utils.language_select.PrefHelper
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast

class SettingsActivity : AppCompatActivity() {
    /**
     * Assigned only in initialSetup; reading it before that throws
     * UninitializedPropertyAccessException, which is why onCreate sets it up before attaching
     * listeners.
     */
    lateinit var binding: ActivitySettingsBinding
    private val TAG = "SettingsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()

        onClickListeners()

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on creation, so returning from SubscriptionActivity
        // re-reads the purchase flag and updates the offer views.
        invisibleSubscriptionIfPurchased()
    }

    private fun initialSetup() {
        // Edge-to-edge is enabled only on API 34 and higher; lower versions keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // The binding must exist and be set as content before insets are applied to its root.
        binding = ActivitySettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
        checkConsentThenLoadAd()


    }


    private fun invisibleSubscriptionIfPurchased() {
        // Both branches set all three views explicitly, so a visibility left from an earlier
        // resume never carries over; true hides the subscribe button and its two texts.
        if (PrefHelper(this).getBoolean("IS_Purchased_Key")) {
            binding.subScriptionImBtn.makeViewGone()
            binding.subtv2.makeViewGone()
            binding.textV1.makeViewGone()
        } else {
            binding.subtv2.makeViewVisible()
            binding.textV1.makeViewVisible()
            binding.subScriptionImBtn.makeViewVisible()
        }


    }

    private fun onClickListeners() {

        binding.subScriptionImBtn.setOnSingleClickListener {
            val launchSubs = Intent(this, SubscriptionActivity::class.java)
            startActivity(launchSubs)

        }

        binding.reportIssueConstraintBtn.setOnSingleClickListener {
            val launchReportAnIssue = Intent(this, ReportAnIssueActivity::class.java)
            startActivity(launchReportAnIssue)

        }

        binding.technicalSupportBtn.setOnSingleClickListener {
            val launchPrinterList = Intent(this, PrinterCompatibleList::class.java)
            startActivity(launchPrinterList)

        }
        binding.backIV.setOnSingleClickListener {
            finish()
        }
        binding.shareBtn.setOnSingleClickListener {
            // Share the Play Store link of this app
            Utils().sharePlayStoreAppLink(this, packageName)
        }
        binding.rateConstraintBtn.setOnSingleClickListener {
            // Open the Play Store for rating
            Utils().openPlayStoreForRating(this, packageName)

        }

        binding.privacyPolicyBtn.setOnSingleClickListener {
            Log.d(TAG, "privacyPolicyBtn: 1")

            // Any exception thrown while opening the link is caught and shown as a toast; the log
            // markers 1, 2 and 3 trace entry, success and failure.
            try {
                val privacyUrl = "https://privacy-policy.example/home"


                // Open the privacy policy link
                Utils().openLink(
                    privacyUrl,
                    this
                )
                Log.d(TAG, "privacyPolicyBtn: 2")
            } catch (e: Exception) {
                showToast("Link not available..")
                Log.d(TAG, "privacyPolicyBtn: 3")
            }
        }

        binding.languageConstraintBtn.setOnSingleClickListener {
            val launchLanguageSelect = Intent(this, LanguageSelectActivity::class.java)
            // LanguageSelectActivity receives FROM_HOME as true; how it reacts is decided in that
            // activity.
            launchLanguageSelect.putExtra("FROM_HOME", true)
            startActivity(launchLanguageSelect)

        }
    }


    fun hideSystemNavigationBar() {
        // API 30 (R) and up use the insets controller; below that, the deprecated
        // systemUiVisibility flags are the only option.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)

            windowInsetsController?.apply {
                // Hidden bars reappear temporarily on swipe
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Only the navigation bar is hidden; the status bar stays as set by
                // setCustomSystemBarsAppearance.
                hide(
                    WindowInsetsCompat.Type.navigationBars()
                )


                val insets = window.decorView.rootWindowInsets
                insets?.let {
                    it
                        .getInsetsIgnoringVisibility(
                            WindowInsetsCompat.Type.navigationBars()
                        )

                }
                // With true, the window again insets content by the system bars. On API 34+ this
                // runs after enableEdgeToEdge, so it takes effect last.
                window.setDecorFitsSystemWindows(true)

            }
        } else {
            // Older devices
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun checkConsentThenLoadAd() {
    }

    private fun goToSettingsDialog(fragmentActivity: FragmentActivity, nextCallback: () -> Unit) {
    }


}
