/*
 * Finds IPP printers on the local network through NSD, shows them in a list and lets the user pick
 * one. Resolved services are gathered in foundPrinters on the UI thread. A fixed 8-second timer
 * then switches the screen from its scanning state to either the list or an empty state. Tapping a
 * row may first offer a rewarded ad, then opens a test socket to the printer. On success the
 * printer is stored in CommonKeysKotlin.wifiConnectedPrinter and the screen closes. onCreate's
 * order matters: binding and nsdManager, then the adapter, must exist before discoverPrinters
 * touches them.
 */
package com.zalvotor.smart.print.ui.connectivity

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ConnectionsAdapter
import com.zalvotor.smart.print.databinding.ActivityAddPrinterBinding
import com.zalvotor.smart.print.new_admob_ads.RewardedInterstitialAdmob
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.ui.dialog.showRewardAdDialogue
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.withDelay
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddPrinterActivity : AppCompatActivity() {

    private val TAG = "AddPrinterActivity"
    private lateinit var nsdManager: NsdManager
    private var wifiP2pManager: WifiP2pManager? = null
    private var channel: WifiP2pManager.Channel? = null

    lateinit var binding: ActivityAddPrinterBinding
    var printersList: WifiP2pDeviceList? = null
    private var isInternetAvailable = ""
    private var adCount = 0

    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config: BannerAdConfig

    private lateinit var printerListAdapter: ConnectionsAdapter

    /**
     * Resolved printers from the current scan, cleared at the start of each discovery and written
     * only on the UI thread. The adapter gets a copy through toList, so later additions reach the
     * rows only through another setNsdPrinterList call.
     */
    var foundPrinters = hashSetOf<NsdServiceInfo>()

    /** The running discovery, stopped before a refresh starts the next one and when the screen is destroyed. */
    private var discoveryListener: NsdManager.DiscoveryListener? = null

    /**
     * Set true by the load-success callback and false on load failure. It is also cleared just
     * before an ad is shown, so one loaded ad is shown at most once. When it is false, a tap
     * connects without an ad.
     */
    var isRewardedInterAdLoaded = false

    /**
     * Order matters: initialSetup inflates binding and gets nsdManager, and printerRecyclerSetup
     * creates printerListAdapter, before discoverPrinters clears the adapter's list.
     * getNsdsSetAdapter then starts the 8-second timer that ends the scanning state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        showBannerAd()
        loadRewardedAd()
        printerRecyclerSetup()

        discoverPrinters()
        getNsdsSetAdapter()
        onClickListeners()
    }

    private fun printerRecyclerSetup() {
        printerListAdapter = ConnectionsAdapter { position ->
            // The tapped row's printer, from the list the rows show (the set may have grown since).
            val printer = printerListAdapter.nsdPrintersList[position]
            // Host and port are read at tap time and captured by the ad callbacks below, so a
            // later change to the adapter's list does not change which printer is connected.
            val host = printer.host.hostAddress
            val port = printer.port
            // The ad path needs ads consent, a network and the remote flag. A missing flag key
            // counts as true through the elvis default, so with consent and a network an absent
            // key still offers the ad. If any check fails, the tap connects straight away.
            if (AdsConsentManager.getConsentResult(this@AddPrinterActivity) && isNetworkAvailable()
                && (CommonKeysKotlin.remoteConfigValues["Add_Printer_Connect_Rewarded_Inter"] ?: true)
            ) {
                Log.d(TAG, "checkConsentThenShowInter: check2")
                // The first callback runs the ad-or-connect flow below; the second is empty, so
                // that choice neither shows an ad nor connects.
                showRewardAdDialogue(this, {
                    if (isRewardedInterAdLoaded) {
                        isRewardedInterAdLoaded = false
                        RewardedInterstitialAdmob.getInstance().showRewardedInter(
                            this,
                            dismissListener = {
                                loadRewardedAd()
                                if (RewardedInterstitialAdmob.isRewardEarnedSuccessful) {
                                    connectToPrinter(host, port, printer)
                                    RewardedInterstitialAdmob.isRewardEarnedSuccessful = false
                                }
                            },
                            onRewardSuccess = {
                                loadRewardedAd()
                            })
                    } else {
                        Log.d(TAG, "printerRecyclerSetup: Rewarded Ad Failed to load")
                        connectToPrinter(host, port, printer)
                    }
                }, {}).show()
            } else {
                connectToPrinter(host, port, printer)
            }
        }

        binding.printersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.printersRecyclerView.adapter = printerListAdapter
    }

    /**
     * Called at start and again after each shown ad, so that a fresh ad is loading for the next
     * tap. The outcome arrives only through the two callbacks that set isRewardedInterAdLoaded.
     */
    fun loadRewardedAd() {
        CoroutineScope(Dispatchers.Main).launch {
            RewardedInterstitialAdmob.getInstance().loadRewardedAd(
                this@AddPrinterActivity,
                this@AddPrinterActivity,
                getString(R.string.admob_addprinter_rewarded_inter_id),
                {
                    isRewardedInterAdLoaded = true
                },
                { isRewardedInterAdLoaded = false },
            )
        }
    }

    /**
     * After 8000 ms the scanning animation ends and the result is shown from whatever
     * foundPrinters holds at that moment. For example, two printers resolved within 8 s give a
     * visible list of two rows. A printer resolved later still updates the adapter data through
     * resolveService, but the visibility chosen here stays as it is.
     */
    private fun getNsdsSetAdapter() {
        withDelay(this, 8000) {
            binding.refreshListBtn.makeViewVisible()
            binding.lottieAnimationView.makeViewInvisible()
            binding.printerImView.makeViewVisible()
            if (foundPrinters.toList().isNotEmpty()) {
                binding.noFilesFoundLayout.makeViewGone()
                binding.printersRecyclerView.makeViewVisible()
                binding.flBanner.makeViewVisible()
                adCount++
                printerListAdapter.setNsdPrinterList(foundPrinters.toList())
            } else {
                // The banner is hidden under the same conditions under which showBannerAd showed
                // it, so an empty result does not leave a collapsible banner over the empty state.
                if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapse_Add_Printer"] == true) {
                    binding.flBanner.makeViewInvisible()
                }
                binding.noFilesFoundLayout.makeViewVisible()
                binding.printersRecyclerView.makeViewInvisible()
            }
        }

    }

    private fun onClickListeners() {
        // Puts the screen back into its scanning state and restarts both the timer and discovery.
        // The refresh button stays invisible until the new timer shows it again, so further taps
        // on it cannot stack timers.
        binding.refreshListBtn.setOnSingleClickListener {
            Toast.makeText(this, getString(R.string.scanning_for_printers), Toast.LENGTH_SHORT)
                .show()
            binding.noFilesFoundLayout.makeViewGone()
            binding.printersRecyclerView.makeViewVisible()
            binding.refreshListBtn.makeViewInvisible()
            binding.printerImView.makeViewGone()
            binding.lottieAnimationView.makeViewVisible()
            getNsdsSetAdapter()
            discoverPrinters()
        }

        binding.backIV.setOnSingleClickListener {
            finish()
        }
    }


    /**
     * Clears the set and the adapter's own list so rows from the previous scan vanish at once.
     * notifyDataSetChanged is needed because the adapter's list is changed directly rather than
     * through setNsdPrinterList.
     */
    private fun discoverPrinters() {
        // Reset the printer list and adapter
        foundPrinters.clear()
        printerListAdapter.nsdPrintersList.clear()
        printerListAdapter.notifyDataSetChanged()

        // Only one discovery runs: the previous one is stopped first
        discoveryListener?.let { nsdManager.stopServiceDiscovery(it) }
        // Discover printers using NSD
        nsdManager.discoverServices(
            "_ipp._tcp.", NsdManager.PROTOCOL_DNS_SD,
            object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(serviceType: String) {
                    Log.d(TAG, "Discovery started for: $serviceType")
                }

                override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                    Log.d(TAG, "Service found: ${serviceInfo.serviceName}")
                    // Only services whose name contains "Printer", ignoring case, are resolved.
                    // For example, "Office printer" is resolved and "Lobby Scanner" is skipped.
                    if (serviceInfo.serviceName.contains("Printer", ignoreCase = true)) {
                        resolveService(serviceInfo)
                    }
                }

                // Lost services are only logged and stay in foundPrinters and in the list until
                // the next refresh clears them.
                override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                    Log.d(TAG, "Service lost: ${serviceInfo.serviceName}")
                }

                override fun onDiscoveryStopped(serviceType: String) {
                    Log.d(TAG, "Discovery stopped.")
                }

                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Log.e(TAG, "Discovery failed to start: $errorCode")
                    // NsdManager has already dropped this listener when it fails to start or to
                    // stop, so there is no discovery left to stop.
                    if (discoveryListener == this) discoveryListener = null
                }

                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Log.e(TAG, "Discovery failed to stop: $errorCode")
                }
            }.also { discoveryListener = it }
        )
    }

    /**
     * Stops the running discovery so NSD no longer calls back into a destroyed screen. The field
     * is then nulled so it is not stopped twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        discoveryListener?.let { nsdManager.stopServiceDiscovery(it) }
        discoveryListener = null
    }


    /**
     * Each found service is resolved to a host and port. A failed resolve is only logged, so that
     * service never joins the list.
     */
    private fun resolveService(serviceInfo: NsdServiceInfo) {
        nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                Log.e(TAG, "Resolve failed: $errorCode")
            }

            override fun onServiceResolved(resolvedServiceInfo: NsdServiceInfo) {
                Log.d(TAG, "Service resolved: ${resolvedServiceInfo.serviceName}")

                val printerIP = resolvedServiceInfo.host.hostAddress
                val printerPort = resolvedServiceInfo.port

                // Add discovered printer to the list and update the adapter, both on the UI thread,
                // where the list is also read
                runOnUiThread {
                    foundPrinters.add(resolvedServiceInfo)
                    printerListAdapter.setNsdPrinterList(foundPrinters.toList())
                }

            }
        })
    }


    /**
     * Once the printer's socket answers, stores the printer for other screens, shows a toast and
     * closes this screen; else toasts the failure and the screen stays.
     */
    fun connectToPrinter(ip: String, port: Int, connectedPrinter: NsdServiceInfo) {
        // Off the main thread, where Android refuses network access before connecting. The
        // printer is chosen only once the connection succeeds.
        CoroutineScope(Dispatchers.IO).launch {
            // Opens a TCP connection and closes it at once. It only checks that the printer
            // accepts connections. Any exception, such as a refused or unreachable host, goes to
            // the failure toast.
            try {
                val socket = Socket(ip, port)
                socket.close()
                runOnUiThread {
                    // The printer is stored in the shared holder before finish, so the next screen
                    // can read it.
                    CommonKeysKotlin.wifiConnectedPrinter = connectedPrinter
                    Toast.makeText(this@AddPrinterActivity, "Connected Successfully", Toast.LENGTH_SHORT).show()
                    finish()
                }
            } catch (e: Exception) {
                Log.d(TAG, "connectToPrinter: Exception in connecting printer" + e.message)
                runOnUiThread {
                    Toast.makeText(this@AddPrinterActivity, "Failed to connect", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Must run first in onCreate because it inflates binding, which every other method uses.
     * Edge-to-edge is enabled only on API 34 and above.
     */
    @SuppressLint("WifiP2pManagerPotentialPermission")
    private fun initialSetup() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityAddPrinterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
        binding.lottieAnimationView.playAnimation()
        wifiP2pManager = getSystemService(WIFI_P2P_SERVICE) as WifiP2pManager
        channel = wifiP2pManager?.initialize(this, mainLooper, null)

        val intentFilter = IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
        }
        nsdManager = getSystemService(NSD_SERVICE) as NsdManager
        // Clears any earlier choice on entry, so leaving this screen without connecting leaves no
        // printer selected.
        CommonKeysKotlin.wifiConnectedPrinter = null
    }

    /**
     * On API 30 and above, the insets controller hides the navigation bar, and a swipe brings it
     * back only for a moment. Older versions use the immersive-sticky visibility flags instead.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            insetsController?.let {
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())
                val windowInsets = window.decorView.rootWindowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * Loads a collapsible banner with shimmer into flBanner only when there is a network, ads are
     * allowed and the remote flag is true. Otherwise the container is removed from the layout.
     */
    private fun showBannerAd() {
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapse_Add_Printer"] == true) {
            binding.flBanner.makeViewVisible()
            config = BannerAdConfig(
                getString(R.string.admob_croplabel_banner_id),
                collapsible = true, shimmerEnable = true,
                showLoadedView = true,
            )
            bannerAdHelperClass = BannerAdHelper(this, this, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {
            binding.flBanner.makeViewGone()
        }
    }


}
