/*
 * Collects an issue report through three fields (notes, name, email) and hands it to an email app.
 * The send button checks the fields one at a time in a fixed order. Once all pass, it calls
 * sendEmail2, which builds an ACTION_SEND intent with a fixed subject and a body of the notes
 * followed by the name and email, then opens a chooser. onCreate runs initialSetup before
 * onClickListeners, because the listeners read the binding.
 */
package com.zalvotor.smart.print.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.ReportAnIssueLytBinding
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast

class ReportAnIssueActivity : AppCompatActivity() {

    lateinit var binding: ReportAnIssueLytBinding

    private var delPress: Boolean = false
    private var bulletOrNumberSelection = Pair(false, false)
    private var optionViews = arrayListOf<ImageButton>()
    private val TAG: String = "ReportAnIssueActivity"
    private var isInternetAvailable: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        onClickListeners()
    }

    private fun onClickListeners() {
        binding.sendBtn.setOnSingleClickListener {
            // The checks nest in the order notes, name, email presence, email format, and only the
            // first failing field gets an error. For example, with notes filled and name empty,
            // only nameText is marked and the email is not checked.
            if (!binding.notesEditText.text.isNullOrEmpty()) {
                if(!binding.nameText.text.isNullOrEmpty()) {
                    if(!binding.emailText.text.isNullOrEmpty()) {

                        if (!binding.emailText.text?.let { it1 -> Patterns.EMAIL_ADDRESS.matcher(it1).matches() }!!) {
                            binding.emailText.error = getString(R.string.please_add_a_valid_email)
                        } else {

                            // The subject is a fixed string resource and the body is the notes
                            // text, then the reporter's name and email.
                            sendEmail2(binding.emailText.text.toString(),getString(R.string.i_have_seen_following_issue_in_smart_printer),"${binding.notesEditText.text}\n\n${binding.nameText.text} <${binding.emailText.text}>")

                        }
                    } else {
                        binding.emailText.error = getString(R.string.please_add_email_here)
                    }
                } else {
                    binding.nameText.error = getString(R.string.please_add_name_here)
                }
            } else {
                // The error shows on the field itself, and nothing is sent until the button is
                // pressed again with all fields valid.
                binding.notesEditText.error = getString(R.string.please_explain_issue_here)
            }
        }

        binding.backIV.setOnClickListener {
            finish()
        }
    }

    private fun sendEmail(recipient: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        // Check if any app can handle this intent
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showToast("No Gmail App Install to send Email")
        }
    }

    fun sendEmail2(recipient: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc822 type limits the chooser to apps that declare they accept email
            // messages.
            type = "message/rfc822" // Use "message/rfc822" for email
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }

        try {
            // The same call is made before the chooser opens and in the failure branch, so the
            // flag is set to true whichever way the launch goes.
            OpenApp.setDisabledOnUserAction(true)
            // createChooser makes the user pick an app each time, even if a default handler
            // exists. If no handler exists at all, startActivity throws ActivityNotFoundException,
            // which is caught below.
            startActivity(Intent.createChooser(intent, "Send email using..."))
        } catch (e: ActivityNotFoundException) {
            OpenApp.setDisabledOnUserAction(true)
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The binding must be inflated and set as content before the insets call and before
     * onClickListeners reads its views.
     */
    private fun initialSetup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ReportAnIssueLytBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()

    }
    /**
     * Works as in PrinterCompatibleList. On API 30 and above the insets controller hides only the
     * navigation bar, with swipe-to-reveal, and the method returns early if no controller is
     * found. Below that, the deprecated flags are assigned, which replaces any other visibility
     * flags.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView) ?: return

            // Configure the behavior of the hidden system bars.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            // Hide the navigation bar.
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

            if (window.decorView.rootWindowInsets != null) {
                window.decorView.rootWindowInsets
                    .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            }

            window.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

}
