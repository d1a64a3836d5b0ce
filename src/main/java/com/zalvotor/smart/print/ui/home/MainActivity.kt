/*
 * Hosts the main screen: a three-page ViewPager switched by a bottom navigation bar, with
 * purchase, permission and ad handling around it. onCreate runs its setup steps in a fixed order,
 * and each later step depends on the binding created first. Page index 1 requires the camera
 * permission. The navigation listener requests it with code 303, and onRequestPermissionsResult
 * selects the tab again after a grant. On every resume, a stored purchase flag shows or hides the
 * subscription button. Back presses return to page 0 first and exit only on a second press within
 * two seconds.
 */
package com.zalvotor.smart.print.ui.home

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.HomeFragmentPagerAdapter
import com.zalvotor.smart.print.databinding.ActivityMainBinding
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.ui.dialog.AlertDialogHome
import com.zalvotor.smart.print.ui.files.FilesFragment
import com.zalvotor.smart.print.ui.multipleimages.MultipleImagesFragment
import com.zalvotor.smart.print.ui.settings.SettingsActivity
import com.zalvotor.smart.print.ui.subscription.subscribe.SubscriptionActivity
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.language_select.PrefHelper
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.hideSystemNavigationBar
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var homeFragment: HomeFragment
    lateinit var multipleImagesFrag: MultipleImagesFragment
    lateinit var filesFragment: FilesFragment
    /**
     * Holds the time of the last back press on page 0, in milliseconds. It starts at 0, so the
     * first press shows the toast instead of exiting.
     */
    private var backPressedTime: Long = 0
    private val backPressedInterval: Long = 2000
    private lateinit var fragmentList: ArrayList<Fragment>
    private var isDirectFromSplash: Boolean = false
    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config: BannerAdConfig
    private val TAG: String="MainActivity"
    private var pickPdfLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Order matters. initialSetup inflates binding, which every later step uses.
     * receiveIntentFromSplash sets the flag that showInterIfFromSplash reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        receiveIntentFromSplash()
        showInterIfFromSplash()
        showBannerAd()
        incrementThisTimeOpenAppCounter()
        viewPagerSetup()
        onPageChangeCallback()
        onClickListeners()
    }

    /**
     * The check runs on every resume rather than once in onCreate, so returning from
     * SubscriptionActivity after a purchase hides the button without recreating the activity.
     */
    override fun onResume() {
        super.onResume()
        invisibleSubscriptionIfPurchased()
    }

    private fun invisibleSubscriptionIfPurchased(){
        if(PrefHelper(this).getBoolean("IS_Purchased_Key")){
            binding.subScriptionBtn.makeViewGone()
        }else{
            binding.subScriptionBtn.makeViewVisible()
        }
    }
    private fun onClickListeners() {
        binding.homeSettingsBtn.setOnClickListener {
            val settingsIntent = Intent(this, SettingsActivity::class.java)
            startActivity(settingsIntent)
        }
        binding.subScriptionBtn.setOnSingleClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }
    }

    private fun incrementThisTimeOpenAppCounter(){
        // Reads the stored count, adds one and writes it back. This runs whenever onCreate runs,
        // so it counts creations of this activity.
        var counter=PrefHelper(this).getInt(PrefHelper.appOpenedCountKey)
         counter=counter+1
        PrefHelper(this).putInt(PrefHelper.appOpenedCountKey,counter)
    }
    private fun initialSetup()
    {
        // Edge-to-edge is switched on only on API 34 and above; older versions keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        this.setCustomSystemBarsAppearance()
        // The binding is created here, and every later call in onCreate depends on it.
        // setContentView must run before the insets are applied to binding.root.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        this.hideSystemNavigationBar()
    }
    private fun viewPagerSetup()
    {
        // Initializing the fragments
        homeFragment = HomeFragment()
        multipleImagesFrag = MultipleImagesFragment()
        filesFragment = FilesFragment()

        // Adding the fragments in an array list
        fragmentList= ArrayList()

        // The order of this list sets the page indexes: 0 is home, 1 is multiple images and 2 is
        // files. The setCurrentItem calls in the listener below and the checks in onBackPressed
        // rely on these numbers.
        fragmentList.add(homeFragment)
        fragmentList.add(multipleImagesFrag)
        fragmentList.add(filesFragment)

        // Adding the array list to the pagerAdapter


        binding.homeViewPager.adapter = HomeFragmentPagerAdapter(
            supportFragmentManager,
            fragmentList
        )
        // With three pages, a limit of 2 keeps every page in memory from any position, so
        // switching tabs does not recreate the fragments.
        binding.homeViewPager.offscreenPageLimit=2
        // Setup bottom navigation
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment -> {
                    // Passing false switches pages without the scroll animation. Each branch must
                    // set both app bar views, because the QR branch hides them and nothing else
                    // shows them again.
                    binding.homeViewPager.setCurrentItem(0,false)
                    binding.mainAppBar.makeViewVisible()
                    binding.constraintLayout4.makeViewVisible()
                    true
                }
                // Without the camera permission this asks for it and returns false, so the item
                // is not marked selected; a grant from the prompt (request code 303, handled in
                // onRequestPermissionsResult) selects the item again.
                R.id.qrFragment -> {
                    if (ActivityCompat.checkSelfPermission(this,android.Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED){
                        Log.d(TAG, "viewPagerAndBottomNavSetup: ${item.itemId}")
                        binding.homeViewPager.setCurrentItem(1,false)
                        // The QR page is the only page that hides the app bar and
                        // constraintLayout4, so those views take up the full screen there.
                        binding.mainAppBar.makeViewGone()
                        binding.constraintLayout4.makeViewGone()
                        true
                    }else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(android.Manifest.permission.CAMERA),
                            303
                        )
                        false
                    }
                }
                R.id.filesFragment -> {
                    Log.d(TAG, "viewPagerAndBottomNavSetup: ${item.itemId}")
                    binding.homeViewPager.setCurrentItem(2,false)
                    binding.mainAppBar.makeViewVisible()
                    binding.constraintLayout4.makeViewVisible()
                    true
                }
                else -> {
                    // Returning true for an unknown item marks it selected without changing the
                    // page.
                    true
                }
            }
        }

    }
    private fun onPageChangeCallback()
    {

    }
    override fun onBackPressed() {
        // On pages 1 and 2, setting selectedItemId runs the navigation listener, which moves to
        // page 0 and shows the app bar again. backPressedTime is not updated there, so the
        // two-second window applies only on page 0.
        val currentItem=binding.homeViewPager.currentItem
        if (currentItem == 1 || currentItem == 2) {
            binding.bottomNav.selectedItemId = R.id.homeFragment
        } else {
            // Example: a press at 10000 ms stores 10000. A press at 11500 gives 10000 + 2000 =
            // 12000, which is greater than 11500, so the app exits. A press at 12500 instead shows
            // the toast again and starts a new window.
            if (backPressedTime + backPressedInterval > System.currentTimeMillis()) {
                finishAffinity()
            } else {
                Toast.makeText(this, getString(R.string.press_back_again_to_exit), Toast.LENGTH_SHORT).show()
            }
            // This is updated after both outcomes, so every press on page 0 starts a fresh
            // two-second window.
            backPressedTime = System.currentTimeMillis()
        }

    }






    private fun receiveIntentFromSplash()
    {

        // The flag becomes true only when the extra is present and true. A missing extra leaves it
        // false, so no interstitial is shown.
        if (intent.hasExtra("SplashToHomeKey")) {
            isDirectFromSplash = intent.getBooleanExtra("SplashToHomeKey", false)
        }
    }
    private fun showInterIfFromSplash() {
        Log.d(TAG, "checkConsentThenShowInter: check1")
        if (isDirectFromSplash){
            if (AdsConsentManager.getConsentResult(this)){
                if (isNetworkAvailable()) {
                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    // A missing Splash_Inter key counts as true, so the ad is shown unless the
                    // remote config explicitly turns it off. Collapse_Banner_Home in showBannerAd
                    // works the other way and needs an explicit true.
                    if (CommonKeysKotlin.remoteConfigValues["Splash_Inter"] ?: true) {
                        Log.d(TAG, "checkConsentThenShowInter: check3")
                        // The close lambda only logs, so nothing on this screen waits for the ad
                        // to finish.
                        showSimpleInterstitial(
                            getString(R.string.admob_inter_ids),
                            {
                                Log.d(
                                    TAG,
                                    "Interstitial: Closed"
                                )
                            }
                        )
                    }
                }
            }
        }else{
            Log.d(TAG, "showInterIfNotFirstTimeOpen: Not coming from permission so, No inter")
        }
    }




    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A granted contacts permission does nothing; a granted camera opens the QR tab. On
            // denial, the settings dialog is offered only when the rationale check returns false.
            302 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS)) {
                        showStorageSettingsDialog("contacts", "reading contacts")
                    }
                }
            }
            303 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The grant path sets selectedItemId instead of switching the page directly.
                    // The listener checks the permission again, and now that it is granted, moves
                    // to page 1 and hides the app bar.
                    binding.bottomNav.selectedItemId = R.id.qrFragment
                } else {
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // system will no longer show the prompt, so App Settings is the only way left
                    // to grant the permission.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                        showStorageSettingsDialog("camera", "taking pictures")
                    }
                }
            }
        }
    }


    /**
     * The message is built from both arguments. For example, ("camera", "taking pictures") gives
     * "Smart Printer requires camera permission for taking pictures. You can grant this permission
     * in App Settings".
     */
    private fun showStorageSettingsDialog(permissionType: String, reason: String) {
        AlertDialogHome(
            this,
            "Smart Printer requires $permissionType permission for $reason. You can grant this permission in App Settings",
            "No",
            "Settings",
            "",
            R.drawable.ic_icon_permission
        ) {
            openAppSettings()
        }.show()
    }

    private fun openAppSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // This builds a package URI for this app's own package name, so the settings screen opens
        // on this app's details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        OpenApp.setDisabledOnUserAction(true)
        startActivity(intent)
    }

    private fun showBannerAd(){

        // The banner needs all three conditions. A missing Collapse_Banner_Home key counts as
        // false and hides the container.
        if (isNetworkAvailable() &&  PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapse_Banner_Home"] == true) {

            binding.flBanner.makeViewVisible()
            // config and bannerAdHelperClass are assigned only in this branch. Reading these
            // lateinit fields when the banner was not set up throws
            // UninitializedPropertyAccessException.
            config = BannerAdConfig(
                getString(R.string.admob_croplabel_banner_id),true,collapsible = true,shimmerEnable = true)
            bannerAdHelperClass = BannerAdHelper(this,this,config)
            // The banner container and the shimmer view are passed to the helper before
            // loadAndShowCollapsibleBannerAd starts loading.
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        }else{
            binding.flBanner.makeViewGone()
        }
    }


}
