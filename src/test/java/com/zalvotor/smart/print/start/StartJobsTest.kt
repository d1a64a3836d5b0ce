/*
 * Runs the start-up screens one at a time under Robolectric: splash, language pick, onboarding,
 * permissions, home, settings, issue report, printer list and paywall, each built from the intent
 * or prefs that would lead to it. Tests steer the screens through PrefHelper values, the
 * remote-config map and PrinterApp.canLoadAndShowAds, and read the next started activity to see
 * where each screen routes. Time moves only when idle advances the main looper, so each wait for
 * animations, timers or posted work is given its length. setUp and tearDown reset shared static
 * state so one test's consent, config or print records do not reach the next.
 */
package com.zalvotor.smart.print.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.ai.art.aiart.aiartmaker.view.adapter.OB1PagerAdapter
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.HomeFragmentPagerAdapter
import com.zalvotor.smart.print.ui.files.FilesFragment
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.multipleimages.MultipleImagesFragment
import com.zalvotor.smart.print.ui.onboarding.OnBoardingMain
import com.zalvotor.smart.print.ui.permission.PermissionActivity
import com.zalvotor.smart.print.ui.selectlanguage.InnerEnglishLanguage
import com.zalvotor.smart.print.ui.selectlanguage.LanguageSelectActivity
import com.zalvotor.smart.print.ui.settings.PrinterCompatibleList
import com.zalvotor.smart.print.ui.settings.ReportAnIssueActivity
import com.zalvotor.smart.print.ui.settings.SettingsActivity
import com.zalvotor.smart.print.ui.splash.SplashActivity
import com.zalvotor.smart.print.ui.subscription.subscribe.SubscriptionActivity
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.language_select.PrefHelper
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The start of the app (issue 6, jobs 1-9), each job from where the app joins it. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * The running test's Application, taken from Robolectric.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Builds a new PrefHelper on each read over the same app preferences, so values a test writes
     * are seen by the screens it starts.
     */
    private val prefs get() = PrefHelper(app)
    /**
     * The default locale when the test class is made, put back after each test because job2
     * changes it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        // These are static and outlive one test, so each test starts with no prints, an empty
        // config map and no ads allowed.
        printhost.PrintHost.reset()
        CommonKeysKotlin.remoteConfigValues.clear()
        PrinterApp.canLoadAndShowAds = false
    }

    @After
    fun tearDown() {
        // Restores the locale and turns ads off again, since job1 and job5 turn them on.
        Locale.setDefault(locale)
        PrinterApp.canLoadAndShowAds = false
    }

    /**
     * Runs main-looper tasks due within ms from now; the default 0 runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each call takes the next started intent off the queue, so two calls return two different
     * starts, and null once none is left.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /**
     * Compares class names; a null intent or one with no component fails the assertion.
     */
    private fun assertOpens(target: Class<*>, intent: Intent?) = assertEquals(target.name, intent?.component?.className)

    private fun clickRow(list: RecyclerView, position: Int) {
        // Idling first lets the RecyclerView lay out its rows, since an unlaid row has no view
        // holder and the !! would fail.
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Two splash launches: with an opened count of 0 it goes to language selection and stays open;
     * with count 1 it goes home and finishes.
     */
    @Test
    fun job1_splashReadsRemoteConfigAsksConsentAndRoutesFirstAndLaterLaunch() {
        // The 8 s progress animation runs out while the splash is made visible (Robolectric plays
        // animations to the end), so the splash timer has fired as well. Routing comes only from
        // the consent answer, which allows no ads.
        PrinterApp.canLoadAndShowAds = true
        prefs.putBoolean("IS_Purchased_Key", true) // paid, set by test code alone
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A second of looper time lets the billing check, the config fetch and the consent answer
        // complete.
        idle(1000)
        // The billing check restores no purchase (the stand-in answers unpaid), so the flag is cleared.
        assertFalse(prefs.getBoolean("IS_Purchased_Key"))
        // The fetch has no server: the defaults of res/xml/remote_config_defaults reach the shared map.
        assertEquals(CommonKeysKotlin.keys.toSet(), CommonKeysKotlin.remoteConfigValues.keys)
        assertEquals(true, CommonKeysKotlin.remoteConfigValues["Splash_Inter"])
        assertEquals(false, CommonKeysKotlin.remoteConfigValues["AppOpenAd"])
        // The consent answer allows no ads, so the flag set true before launch ends false.
        assertFalse(PrinterApp.canLoadAndShowAds)
        assertOpens(LanguageSelectActivity::class.java, next(splash)) // first launch
        assertFalse(splash.isFinishing)

        // An opened count of 1 marks a later launch.
        prefs.putInt(PrefHelper.appOpenedCountKey, 1)
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(1000)
        val home = next(later)
        assertOpens(MainActivity::class.java, home)
        // The extra tells home it was opened from the splash.
        assertTrue(home.getBooleanExtra("SplashToHomeKey", false))
        assertTrue(later.isFinishing)
    }

    /**
     * The picked language's position is saved as a string and applied to the default locale; the
     * splash reads it back, English detours through its variants, and a pick from Settings returns
     * home.
     */
    @Test
    fun job2_pickedLanguageIsSavedAppliedAndComesBackOnTheNextLaunch() {
        val picker = Robolectric.buildActivity(LanguageSelectActivity::class.java).setup().get()
        // Row 4 is saved as "4" and sets the locale language to fil.
        clickRow(picker.binding.recyclerViewLanguage, 4) // Filipino
        picker.binding.selectLanguageBtn.performClick()
        assertEquals("4", prefs.getStringDefault("languagePosition", "0"))
        assertEquals("fil", Locale.getDefault().language)
        val onboarding = next(picker)
        assertOpens(OnBoardingMain::class.java, onboarding)
        // The screen opened next reads in Filipino.
        val filipino = Robolectric.buildActivity(OnBoardingMain::class.java, onboarding).setup().get()
        assertEquals("Susunod", filipino.binding.nextBtn.text.toString())

        // The splash of a later launch maps the saved position back to the same language.
        Locale.setDefault(Locale.ENGLISH)
        // The locale was set to English first, so fil afterwards can only come from the splash
        // reading the saved position.
        prefs.putInt(PrefHelper.appOpenedCountKey, 1)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1000)
        assertEquals("fil", Locale.getDefault().language)

        // English goes through the English variants, then onboarding.
        val english = Robolectric.buildActivity(LanguageSelectActivity::class.java).setup().get()
        // Row 0 is English, which opens the variants screen instead of onboarding.
        clickRow(english.binding.recyclerViewLanguage, 0)
        english.binding.selectLanguageBtn.performClick()
        val variants = next(english)
        assertOpens(InnerEnglishLanguage::class.java, variants)
        val inner = Robolectric.buildActivity(InnerEnglishLanguage::class.java, variants).setup().get()
        clickRow(inner.binding.recyclerViewLanguage, 1)
        inner.binding.selectLanguageBtn.performClick()
        assertOpens(OnBoardingMain::class.java, next(inner))

        // From Settings (FROM_HOME) a language goes straight back home as a new task.
        val fromHome = Robolectric.buildActivity(LanguageSelectActivity::class.java,
            Intent(app, LanguageSelectActivity::class.java).putExtra("FROM_HOME", true)).setup().get()
        clickRow(fromHome.binding.recyclerViewLanguage, 1)
        fromHome.binding.selectLanguageBtn.performClick()
        val home = next(fromHome)
        assertOpens(MainActivity::class.java, home)
        // CLEAR_TASK must be among the flags; the bitwise test allows other flags too.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /**
     * Pages through onboarding to Start, which routes by the opened count.
     */
    @Test
    fun job3_onboardingPagesThroughToStartWhichOpensPermissionsOnFirstRunElseHome() {
        val onboarding = Robolectric.buildActivity(OnBoardingMain::class.java).setup().get()
        val binding = onboarding.binding
        // Idle lets the pager set up its adapter and pages before they are counted.
        idle()
        assertTrue(binding.viewPager2.adapter is OB1PagerAdapter)
        assertEquals(3, binding.viewPager2.adapter!!.itemCount) // no ad page without consent
        assertEquals(View.VISIBLE, binding.dotsIndicator.visibility)
        binding.nextBtn.performClick()
        // Each Next needs a second of looper time for the page change to settle before currentItem
        // is read.
        idle(1000)
        assertEquals(1, binding.viewPager2.currentItem)
        binding.nextBtn.performClick()
        idle(1000)
        assertEquals(2, binding.viewPager2.currentItem)
        assertEquals(View.VISIBLE, binding.startBtn.visibility)
        // On the last page Start replaces Next, which turns INVISIBLE.
        assertEquals(View.INVISIBLE, binding.nextBtn.visibility)
        binding.startBtn.performClick()
        // With an opened count of 0, Start opens permissions and onboarding finishes.
        assertOpens(PermissionActivity::class.java, next(onboarding))
        assertTrue(onboarding.isFinishing)

        // With count 2, Start on the first page opens home.
        prefs.putInt(PrefHelper.appOpenedCountKey, 2)
        val again = Robolectric.buildActivity(OnBoardingMain::class.java).setup().get()
        again.binding.startBtn.performClick()
        assertOpens(MainActivity::class.java, next(again))
    }

    /**
     * Contacts row asks for its permission, and its switch follows the granted state on resume.
     */
    @Test
    fun job4_permissionRowsAskAndShowTheirStateAndNextGoesHome() {
        // The controller is kept to drive pause and resume later.
        val controller = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val activity = controller.get()
        val binding = activity.binding
        assertFalse(binding.contactsSwitch.isChecked)
        binding.contactsAccessBtn.performClick()
        // Tapping the contacts row requests READ_CONTACTS through the activity.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions
            .contains(Manifest.permission.READ_CONTACTS))

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The switch is checked after the pause and resume that follow the grant; the audio
        // switch, not granted, stays off.
        controller.pause().resume()
        assertTrue(binding.contactsSwitch.isChecked)
        assertFalse(binding.recordAudioPermSwitch.isChecked)

        // Next goes home and finishes.
        binding.goNext.performClick()
        assertOpens(MainActivity::class.java, next(activity))
        assertTrue(activity.isFinishing)
    }

    /**
     * Home from the splash: banner, premium button, tabs, top buttons and the two-press exit.
     */
    @Test
    fun job5_homeFrameTabsButtonsCounterFailedBannerAndBackTwiceToExit() {
        // Consent given and the home banner switched on: the banner load fails and home goes on.
        PrinterApp.canLoadAndShowAds = true
        CommonKeysKotlin.remoteConfigValues["Collapse_Banner_Home"] = true
        prefs.putBoolean("IS_Purchased_Key", true) // paid, set by test code alone
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("SplashToHomeKey", true)).setup()
        val main = controller.get()
        val binding = main.binding
        idle(1000)
        // The banner frame is hidden after its failed load, and the premium button stays hidden
        // while the purchased flag is set.
        assertEquals(View.GONE, binding.flBanner.visibility)
        assertEquals(View.GONE, binding.subScriptionBtn.visibility)
        // The splash's billing check finds no purchase: back on Home, the premium button shows.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(1000)
        // Pause and resume make home read the flag the splash cleared.
        controller.pause().resume()
        assertEquals(View.VISIBLE, binding.subScriptionBtn.visibility)
        // After the splash-to-home start, the opened count reads 1.
        assertEquals(1, prefs.getInt(PrefHelper.appOpenedCountKey))

        val pages = binding.homeViewPager.adapter as HomeFragmentPagerAdapter
        // Three pages in order: home, multiple images, files.
        assertEquals(listOf(HomeFragment::class, MultipleImagesFragment::class, FilesFragment::class),
            (0 until pages.count).map { pages.getItem(it)::class })
        // Choosing a bottom-nav item moves the pager; files is index 2.
        binding.bottomNav.selectedItemId = R.id.filesFragment
        assertEquals(2, binding.homeViewPager.currentItem)
        binding.bottomNav.selectedItemId = R.id.qrFragment // no camera permission yet: asks, stays
        val asked = shadowOf(main).lastRequestedPermission
        // Without camera permission the QR item asks with request code 303, and the pager stays on
        // 2.
        assertEquals(303, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        assertEquals(2, binding.homeViewPager.currentItem)
        // Back from a tab other than the first goes to tab 0 and keeps the activity.
        main.onBackPressed() // from another tab, back goes to the home tab
        assertEquals(0, binding.homeViewPager.currentItem)

        binding.homeSettingsBtn.performClick()
        assertOpens(SettingsActivity::class.java, next(main))
        binding.subScriptionBtn.performClick()
        assertOpens(SubscriptionActivity::class.java, next(main))

        // On tab 0 the first back only shows a toast; a second back finishes.
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Each settings row is checked by the intent or screen it starts.
     */
    @Test
    fun job6_settingsSendsTheIntentsTheCodeBuilds() {
        prefs.putBoolean("IS_Purchased_Key", true) // paid, set by test code alone
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val settings = controller.get()
        val b = settings.binding
        // While purchased, the three premium views are GONE; after clearing the flag, a pause and
        // resume shows them.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(b.subScriptionImBtn, b.subtv2, b.textV1).map { it.visibility })
        prefs.putBoolean("IS_Purchased_Key", false)
        controller.pause().resume()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(b.subScriptionImBtn, b.subtv2, b.textV1).map { it.visibility })
        val pkg = settings.packageName

        b.shareBtn.performClick()
        // Share starts a chooser whose EXTRA_INTENT carries text naming this package's store page.
        val shared = next(settings).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", shared.getStringExtra(Intent.EXTRA_TEXT))
        b.rateConstraintBtn.performClick()
        // Rate opens a market URI for this package, and privacy opens the policy page.
        assertEquals("market://details?id=$pkg", next(settings).dataString)
        b.privacyPolicyBtn.performClick()
        assertEquals("https://privacy-policy.example/home", next(settings).dataString)
        b.languageConstraintBtn.performClick()
        val language = next(settings)
        assertOpens(LanguageSelectActivity::class.java, language)
        // Language from settings carries FROM_HOME true, which job2 shows leads back home as a new
        // task.
        assertTrue(language.getBooleanExtra("FROM_HOME", false))
        b.reportIssueConstraintBtn.performClick()
        assertOpens(ReportAnIssueActivity::class.java, next(settings))
        b.technicalSupportBtn.performClick()
        assertOpens(PrinterCompatibleList::class.java, next(settings))
        b.subScriptionImBtn.performClick()
        assertOpens(SubscriptionActivity::class.java, next(settings))
        // The back arrow finishes settings.
        b.backIV.performClick()
        assertTrue(settings.isFinishing)
    }

    /**
     * Send is refused field by field until the input is valid, then a mail chooser opens.
     */
    @Test
    fun job7_reportAnIssueRefusesBadInputAndSendsTheNotesByMail() {
        val report = Robolectric.buildActivity(ReportAnIssueActivity::class.java).setup().get()
        val b = report.binding
        // Clicks send, then runs 700 ms of looper time so posted work ends before the checks.
        fun send() { b.sendBtn.performClick(); idle(700) }

        // Fields are checked in order: notes, name, email present, email valid; each error shows
        // only once the fields before it are filled.
        send()
        assertEquals(report.getString(R.string.please_explain_issue_here), b.notesEditText.error?.toString())
        b.notesEditText.setText("The printer is not found")
        send()
        assertEquals(report.getString(R.string.please_add_name_here), b.nameText.error?.toString())
        b.nameText.setText("Ann")
        send()
        assertEquals(report.getString(R.string.please_add_email_here), b.emailText.error?.toString())
        b.emailText.setText("ann@")
        send()
        assertEquals(report.getString(R.string.please_add_a_valid_email), b.emailText.error?.toString())
        // An address with nothing after the @ is refused, and no activity has been started.
        assertNull(shadowOf(report).nextStartedActivity)

        b.emailText.setText("ann@mail.example")
        send()
        // With all fields valid, a chooser wraps an rfc822 mail intent.
        val chooser = next(report)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", mail.type)
        // The body is the notes, a blank line, then the name followed by the address in angle
        // brackets; the recipient and subject come from the app.
        assertEquals("The printer is not found\n\nAnn <ann@mail.example>", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(report.getString(R.string.i_have_seen_following_issue_in_smart_printer),
            mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /**
     * All eleven rows are bound, and the first and last are checked against their string
     * resources.
     */
    @Test
    fun job8_compatiblePrintersListsTheElevenBrands() {
        val screen = Robolectric.buildActivity(PrinterCompatibleList::class.java).setup().get()
        val list = screen.binding.compatibleListRecyclerView
        // An exact measure and layout 20000 pixels tall make room for every row, so all eleven
        // have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        assertEquals(11, list.adapter!!.itemCount)
        val rows = (0 until 11).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(screen.getString(R.string.hp), text(rows[0], R.id.title))
        assertEquals(screen.getString(R.string.it_supports_hp_printers), text(rows[0], R.id.description))
        assertEquals(screen.getString(R.string.f_imaging), text(rows[10], R.id.title))
        assertEquals(screen.getString(R.string.it_supports_f_imaging_printers), text(rows[10], R.id.description))
    }

    /**
     * Store prices fill the three cards, each stays readable on its card, and a buy leaves the app
     * unpaid.
     */
    @Test
    fun job9_paywallShowsTheStorePricesAndABuyStaysUnpaid() {
        val paywall = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        val b = paywall.binding
        // A second of looper time lets the prices load into the cards.
        idle(1000)
        assertEquals("$29.99", b.lifeTimePriceTv1.text.toString())
        assertEquals("$19.99", b.halfYearPriceTv1.text.toString())
        assertEquals("$4.99", b.monthlyPriceTv1.text.toString())
        // Each price reads on its card (contrast 4.5:1 or more), with either card selected.
        val pricesReadable = {
            listOf(b.topcalenderCard to b.lifeTimePriceTv1, b.botcalenderCard to b.halfYearPriceTv1, b.rightcalenderCard to b.monthlyPriceTv1)
                .forEach { (card, price) ->
                    val cardColor = (card.background as GradientDrawable).color!!.defaultColor
                    // calculateContrast gives a ratio from 1 for equal colours to 21 for black on
                    // white, and each price must reach 4.5; the card background must be a
                    // GradientDrawable with a colour, or the cast or !! fails.
                    val contrast = ColorUtils.calculateContrast(price.currentTextColor, cardColor)
                    assertTrue("${price.text}: contrast $contrast", contrast >= 4.5)
                }
        }
        pricesReadable()

        // Selecting monthly changes the selected card, so the check runs again with that
        // selection.
        b.rightcalenderCard.performClick() // monthly
        pricesReadable()
        b.buyPlanBtn.performClick()
        // Three seconds of looper time let the purchase flow end and the back arrow appear.
        idle(3000)
        // The buy leaves the flag unset, the paywall open, nothing started, and both buttons still
        // shown.
        assertFalse(prefs.getBoolean("IS_Purchased_Key"))
        assertFalse(paywall.isFinishing)
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertEquals(View.VISIBLE, b.buyPlanBtn.visibility)
        assertEquals(View.VISIBLE, b.continueWithAdsBtn.visibility)
        assertEquals(View.VISIBLE, b.goBackIm.visibility) // the back arrow after 3 s
    }

    /**
     * The splash's wait is cut short by closing it, and nothing opens afterwards.
     */
    @Test
    fun job1_splashClosedDuringItsWaitOpensNothing() {
        ShadowChoreographer.setPaused(true) // the animations no longer run the clock on to the 8 s
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // A 100 ms idle is enough for the consent answer, and nothing has started yet.
        idle(100) // the consent answer starts the wait
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // Pause, stop and destroy, as when back is pressed.
        controller.pause().stop().destroy() // back pressed during the wait
        // Ten seconds run past the 8 s wait, and still nothing starts once destroyed.
        idle(10000)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    /**
     * Onboarding built offline keeps three pages and still reaches Start after the network
     * returns.
     */
    @Test
    fun job3_networkBackAfterOnboardingStartedOfflineStillShowsStartOnTheLastPage() {
        // Consent that allows ad requests is stored, so only the missing network keeps the ad page
        // out.
        app.getSharedPreferences("ads_consent", Context.MODE_PRIVATE).edit().putBoolean("can_request_ads", true).commit()
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The default network is made inactive before onboarding is built.
        network.setDefaultNetworkActive(false)
        val binding = Robolectric.buildActivity(OnBoardingMain::class.java).setup().get().binding
        assertEquals(3, binding.viewPager2.adapter!!.itemCount) // no ad page offline
        // The network returns after the pager was built; two Next taps still end on index 2 with
        // Start and the dots shown.
        network.setDefaultNetworkActive(true)
        binding.nextBtn.performClick()
        idle(1000)
        binding.nextBtn.performClick()
        idle(1000)
        assertEquals(2, binding.viewPager2.currentItem)
        assertEquals(View.VISIBLE, binding.startBtn.visibility)
        assertEquals(View.VISIBLE, binding.dotsIndicator.visibility)
    }
}
