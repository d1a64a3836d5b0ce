/*
 * Lets the user pick a month, a year and one of four calendar layouts, previews the choice on four
 * calendar views, and passes it on to ReplacePhotoActivity as a DateModel. onCreate wires things
 * in a fixed order: the binding is inflated first, each adapter is built before its RecyclerView
 * is given it, and the starting date is applied last, once both adapters exist. The choices live
 * in selectedMonthPos, selectedYearPos and selectedLayout. Each month or year tap stores the
 * index, redraws every preview through updateCalenders and shows a loading dialog for 800 ms.
 * Native and banner ads load on their own, each gated by network, consent or app flags and a
 * remote config key.
 */
package com.zalvotor.smart.print.ui.calender

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.MonthsAdapter
import com.zalvotor.smart.print.adapter.YearsAdapter
import com.zalvotor.smart.print.databinding.ActivityCreateCalenderBinding
import com.zalvotor.smart.print.model.DateModel
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.WeekendDecorator
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.withDelay
import java.time.LocalDate
import you.thiago.materialcalendarview.MaterialCalendarView

class CreateCalenderActivity : AppCompatActivity() {
    lateinit var binding: ActivityCreateCalenderBinding

    /**
     * Layout choice from 1 to 4, starting at 1 (the top card); set by the four cC click listeners
     * and sent as the third DateModel field.
     */
    private var selectedLayout = 1
    /**
     * Month names in calendar order, so index 0 is January; filled once in initialSetup and read
     * by both the adapter and the header TextViews.
     */
    private val monthsList: ArrayList<String> = ArrayList()
    private lateinit var monthsAdapter: MonthsAdapter
    /**
     * Year labels "1980" through "2050", 71 entries, so position p stands for year 1980 + p.
     */
    private lateinit var yearsList: List<String>
    private lateinit var yearsAdapter: YearsAdapter
    /**
     * Zero-based index into monthsList; updateCalenders adds 1 to turn it into a LocalDate month.
     */
    var selectedMonthPos = 0
    /**
     * An index into yearsList, not a year: 44 means 2024.
     */
    var selectedYearPos = 0
    private val TAG = "CreateCalenderActivity"
    /**
     * Holds only the most recently shown loading dialog, which is the one hideLoading dismisses.
     */
    private var progressDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because it inflates binding and fills both lists that every later step
        // reads.
        initialSetup()
        // Creates monthsAdapter, so it has to come before monthsRecyclerViewSetup, which reads
        // that lateinit property; the same holds for the year pair below.
        monthsRecyclerCallback()
        monthsRecyclerViewSetup()
        getListSetMonthsAdapter()
        checkConsentThenLoadAd()
        showBannerAd()
        yearsRecyclerCallback()
        yearsRecyclerViewSetup()
        getListSetYearsAdapter()
        chooseCalenderLayoutSetup()
        onClickListeners()
        // Runs last because it calls selectMonth and selectYear on both adapters and scrolls both
        // RecyclerViews.
        setCurrentDateToCalenders()
    }

    private fun onClickListeners() {
        binding.nextBtn.setOnSingleClickListener {
            // Sends the year index rather than the year itself, together with the month index and
            // the layout number, under the "ReplaceCalenderKey" extra.
            val intent = Intent(this@CreateCalenderActivity, ReplacePhotoActivity::class.java)
            intent.putExtra(
                "ReplaceCalenderKey",
                DateModel(selectedYearPos, selectedMonthPos, selectedLayout)
            )
            startActivity(intent)
        }
        binding.backIV.setOnSingleClickListener {
            finish()
        }
    }

    /**
     * Each card click gives its own card the selected background and resets the other three, so
     * only one card looks selected at a time. The stored number does not follow the view names:
     * cC3 selects the left card as 3 and cC4 the right card as 4.
     */
    private fun chooseCalenderLayoutSetup() {
        binding.cC1.setOnClickListener {
            binding.botcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.rightcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.leftcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.topcalenderCard.setBackgroundResource(R.drawable.calender_round_selected_back)
            selectedLayout = 1
        }
        binding.cC2.setOnClickListener {
            binding.topcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.rightcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.leftcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.botcalenderCard.setBackgroundResource(R.drawable.calender_round_selected_back)
            selectedLayout = 2
        }
        binding.cC4.setOnClickListener {
            binding.botcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.topcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.leftcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.rightcalenderCard.setBackgroundResource(R.drawable.calender_round_selected_back)
            selectedLayout = 4
        }
        binding.cC3.setOnClickListener {
            binding.botcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.rightcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.topcalenderCard.setBackgroundResource(R.drawable.calender_round_back)
            binding.leftcalenderCard.setBackgroundResource(R.drawable.calender_round_selected_back)
            selectedLayout = 3

        }
    }

    private fun getListSetYearsAdapter() {
        yearsAdapter.setYearsList(yearsList)
    }

    private fun yearsRecyclerViewSetup() {
        binding.yearsRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.yearsRecyclerView.adapter = yearsAdapter
    }

    private fun yearsRecyclerCallback() {
        // The adapter gets a lambda that takes the tapped position. It shows the dialog, stores
        // the index, redraws the previews and dismisses the dialog after 800 ms.
        yearsAdapter = YearsAdapter {
            showLoading(getString(R.string.loading))
            selectedYearPos = it
            updateCalenders()
            withDelay(800) {
                hideLoading()
            }
        }
    }

    /**
     * Builds one date from the stored indexes and applies it to all four previews and their month
     * and year labels. The day is fixed at 5, so only the month and year matter: selectedYearPos
     * 44 with selectedMonthPos 0 gives LocalDate.of(2024, 1, 5).
     */
    private fun updateCalenders() {
        Log.d(
            TAG, "updateCalenders: ${
                LocalDate.of(
                    yearsList[selectedYearPos].toInt(),
                    selectedMonthPos + 1,
                    5
                )
            }"
        )
        // Tap callbacks already run on the main thread, so this block runs at once there.
        runOnUiThread {
            binding.calView.calView.setCurrentDate(
                LocalDate.of(
                    yearsList[selectedYearPos].toInt(),
                    selectedMonthPos + 1,
                    5
                )
            )
            binding.calView2.calView.setCurrentDate(
                LocalDate.of(
                    yearsList[selectedYearPos].toInt(),
                    selectedMonthPos + 1,
                    5
                )
            )
            binding.calView3.calView.setCurrentDate(
                LocalDate.of(
                    yearsList[selectedYearPos].toInt(),
                    selectedMonthPos + 1,
                    5
                )
            )
            binding.calView4.calView.setCurrentDate(
                LocalDate.of(
                    yearsList[selectedYearPos].toInt(),
                    selectedMonthPos + 1,
                    5
                )
            )
            // The labels come from the same indexes as the dates, so the text always matches what
            // the calendars show.
            binding.selectedMonthTv.setText(monthsList[selectedMonthPos])
            binding.selectedMonthTv1.setText(monthsList[selectedMonthPos])
            binding.selectedMonthTv3.setText(monthsList[selectedMonthPos])
            binding.selectedMonthTv4.setText(monthsList[selectedMonthPos])
            binding.selectedYearTv.setText(yearsList[selectedYearPos])
            binding.selectedYearTv1.setText(yearsList[selectedYearPos])
            binding.selectedYearTv3.setText(yearsList[selectedYearPos])
            binding.selectedYearTv4.setText(yearsList[selectedYearPos])
        }
    }

    private fun getListSetMonthsAdapter() {
        monthsAdapter.setMonthsList(monthsList)
    }

    private fun monthsRecyclerCallback() {
        monthsAdapter = MonthsAdapter {
            showLoading(getString(R.string.loading))
            selectedMonthPos = it
            updateCalenders()
            withDelay(800) {
                hideLoading()
            }
        }
    }

    private fun monthsRecyclerViewSetup() {
        binding.monthsRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.monthsRecyclerView.adapter = monthsAdapter
    }

    private fun initialSetup() {

        // Edge-to-edge is switched on only on Android 14 and above; older versions keep the
        // default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // binding is assigned here, and every other method depends on it being set before they
        // touch any view.
        binding = ActivityCreateCalenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()

        monthsList.addAll(
            listOf(
                "January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"
            )
        )
        // The range is inclusive, so 2050 is the last entry.
        yearsList = (1980..2050).map { it.toString() }

        // Each of the four previews hides its month top bar and colours weekends with
        // calenderRedColor, using the extension below.
        binding.calView.calView.hideTopBarAddDecorator()
        binding.calView2.calView.hideTopBarAddDecorator()
        binding.calView3.calView.hideTopBarAddDecorator()
        binding.calView4.calView.hideTopBarAddDecorator()
    }

    /**
     * Seeds the choices from calView2's current date. month.minus(1) turns the calendar's 1-based
     * month into the 0-based list position, and the year is found by comparing each label as an
     * Int.
     */
    private fun setCurrentDateToCalenders() {
        val currentDate = binding.calView2.calView.currentDate
        selectedMonthPos = currentDate.month.minus(1)
        selectedYearPos =
            yearsList.indexOfFirst { it.toInt() == currentDate.year }

        monthsAdapter.selectMonth(selectedMonthPos) // Highlight selected month
        yearsAdapter.selectYear(selectedYearPos)    //  Highlight selected year
        updateCalenders()
        // Matches selectedLayout = 1, so the first card appears chosen before any tap.
        binding.topcalenderCard.setBackgroundResource(R.drawable.calender_round_selected_back)
        selectedLayout = 1
        // Both scrolls are posted to the views' message queues instead of running inside onCreate,
        // after the adapters have their lists.
        binding.monthsRecyclerView.post {
            binding.monthsRecyclerView.scrollToPosition(selectedMonthPos)
        }
        binding.yearsRecyclerView.post {
            binding.yearsRecyclerView.scrollToPosition(selectedYearPos)
        }
    }

    /**
     * Extension used only on the four preview calendars; getColor resolves through the activity,
     * not the calendar view.
     */
    private fun MaterialCalendarView.hideTopBarAddDecorator() {

        this.setTopbarVisible(false)
        this.addDecorator(WeekendDecorator(getColor(R.color.calenderRedColor)))
    }


    /**
     * Each call inflates and shows a new cancelable dialog. It has no title and a transparent
     * window background, so only the progress layout is visible, with the message set in
     * progress_message.
     */
    protected fun showLoading(message: String) {
        val dialogView: View =
            layoutInflater.inflate(R.layout.progress_dialogue_lyt, null)

        val builder: Dialog = Dialog(this)

        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(dialogView)

        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        builder.setCancelable(true)

        progressDialog = builder
        val progressMessage: TextView = dialogView.findViewById(R.id.progress_message)
        progressMessage.text = message
        progressDialog?.show()
    }

    protected fun hideLoading() {
        try {
            // Guards the case where no dialog has been shown yet. Any exception from dismiss is
            // logged, not rethrown.
            if (progressDialog != null) {
                progressDialog?.dismiss()
            }

        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")
        }
    }

    /**
     * The native ad is shown only when consent was given, the "Native_Create_Calender" key is
     * missing or true, and the network is up. Every other path hides adView. A missing key counts
     * as enabled.
     */
    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)) {
            val nativeKeyValue =
                CommonKeysKotlin.remoteConfigValues["Native_Create_Calender"]
            if (nativeKeyValue == null || nativeKeyValue) {
                if (isNetworkAvailable()) {
                    binding.adView.makeViewVisible()


                    val adConfig = NativeAdConfig(
                        getString(R.string.admob_native_internal),
                        true,
                        true,
                        R.layout.layout_admob_native_ad_small
                    )

                    NativeAdHelper(this, this, adConfig).apply {
                        setNativeContentView(binding.flNative)
                        setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                        loadAndShowNativeAd()// Load ad
                    }
                } else {
                    Log.d(TAG, "loadNativeAd: No Internet")
                    binding.adView.makeViewGone()

                }
            } else {
                binding.adView.makeViewGone()

            }
        } else {
            binding.adView.makeViewGone()

        }
    }


    /**
     * Both properties are assigned only when the banner branch runs; they stay uninitialized
     * otherwise.
     */
    lateinit var config: BannerAdConfig
    lateinit var bannerAdHelperClass: BannerAdHelper
    private fun showBannerAd() {
        // The banner needs the network, PrinterApp.canLoadAndShowAds, and its key set to true.
        // Unlike the native ad, a missing key hides the banner.
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Create_Calender"] == true
        ) {
            binding.flBanner.makeViewVisible()


            config = BannerAdConfig(
                adUnitId = getString(R.string.admob_croplabel_banner_id),
                showLoadedView = true,
                collapsible = true,
                shimmerEnable = true
            )

            bannerAdHelperClass =
                BannerAdHelper(
                    this,
                    this,
                    config,
                )
            bannerAdHelperClass.apply {
                setMyView(binding.flBanner)
                setShimmer(binding.shimer.shimmerContainerBanner)
                loadAndShowCollapsibleBannerAd()
            }
        } else {
            binding.flBanner.makeViewGone()
        }
    }

    /**
     * On API 30 and above it hides the navigation bar through the insets controller, and a swipe
     * brings it back for a moment.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.navigationBars())

                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )

                // Keeps the content laid out inside the system bar insets rather than drawing
                // behind them.
                window.setDecorFitsSystemWindows(
                    true
                )
            }
        } else {
            // Below API 30, the deprecated immersive-sticky and hide-navigation flags do the same
            // job.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
