/*
 * Runs the network-printer screens against loopback ServerSockets announced through NsdNetwork. A
 * printer answers when its socket accepts a connection and fails when nothing listens on its port.
 * The connected printer lives in the static CommonKeysKotlin.wifiConnectedPrinter, and the ad
 * switches live in PrinterApp and a preferences file, so setUp and tearDown reset them around
 * every test. Each search is followed by an 8-second idle of the main looper before the list is
 * read. The last test reads the NsdManager shadow directly to count registered discovery
 * listeners.
 */
package com.zalvotor.smart.print.ui.connectivity

import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.pdf.waitUntil
import com.zalvotor.smart.print.ui.dialog.DisconnectDialogue
import com.zalvotor.smart.print.ui.dialog.showRewardAdDialogue
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import nsd.NsdNetwork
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowToast
import printhost.PrintHost
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/**
 * Connecting a network printer: Home's connect button opens AddPrinterActivity, which finds the
 * printers announced on the network stand-in (nsd.NsdNetwork, services on 127.0.0.1 at ports of
 * listeners the test opens) and connects to the tapped one; Home shows it, and disconnects it.
 * Ads are consented to but never load, so the rewarded-ad gate must go on to the connect.
 */
@RunWith(RobolectricTestRunner::class)
class AddPrinterActivityTest {

    /**
     * Not a getter; JUnit makes a new instance for each test, so this is read once per test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Both shared test hosts are reset before the test announces or prints anything.
        PrintHost.reset()
        NsdNetwork.reset()
        // Null means Home starts with no printer connected.
        CommonKeysKotlin.wifiConnectedPrinter = null
        // commit() writes synchronously, so the consent is stored before any activity reads it.
        app.getSharedPreferences("ads_consent", Context.MODE_PRIVATE).edit().putBoolean("can_request_ads", true).commit()
        // With ads allowed, tapping a printer opens the rewarded-ad offer, which every connect
        // test passes through.
        PrinterApp.canLoadAndShowAds = true
    }

    @After
    fun tearDown() {
        // Static state outlives the test, so it is put back for whatever runs next.
        PrinterApp.canLoadAndShowAds = false
        CommonKeysKotlin.wifiConnectedPrinter = null
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun row(activity: AddPrinterActivity, position: Int): View {
        val list = activity.binding.printersRecyclerView
        // The list is measured and laid out by hand, 1080 wide and at most 1920 high, so its rows
        // are bound before findViewHolderForAdapterPosition looks them up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun connectsTheFoundPrinterAndHomeDisconnectsIt() {
        // Port 0 takes a free port, and a backlog of 1 suffices for the single connect expected.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { printer ->
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { scanner ->
                printer.soTimeout = 5000
                NsdNetwork.announce("Office Printer", "_ipp._tcp.", printer.localPort)
                // Both services use the IPP type, yet the list is expected to hold only the
                // printer.
                NsdNetwork.announce("Office Scanner", "_ipp._tcp.", scanner.localPort)

                val main = Robolectric.buildActivity(MainActivity::class.java).setup()
                val home = main.get().homeFragment
                home.binding.connectBtnConstraint.performClick()
                val intent = shadowOf(main.get()).nextStartedActivity
                // !! fails the test if the started intent names no component.
                assertEquals(AddPrinterActivity::class.java.name, intent.component!!.className)
                // Home is paused while the add screen is in front and resumed at the end, which
                // gives it the onResume in which connectTv is then checked.
                main.pause()

                val add = Robolectric.buildActivity(AddPrinterActivity::class.java, intent).setup().get()
                // 8 s of looper time lets discovery and resolving report both services.
                idle(8000)
                assertEquals(View.GONE, add.binding.noFilesFoundLayout.visibility)
                // One row only: the scanner was announced but is not listed.
                assertEquals(1, add.binding.printersRecyclerView.adapter!!.itemCount)
                val row = row(add, 0)
                assertEquals("Office Printer", row.findViewById<TextView>(R.id.nameTv).text.toString())
                row.findViewById<View>(R.id.connectionsItem).performClick()

                // The rewarded-ad offer: yes, but no ad could be loaded, so it connects at once.
                val offer = ShadowDialog.getLatestDialog() as showRewardAdDialogue
                offer.binding.cvYes.performClick()
                // The short idle lets the connect attempt start before the test accepts it.
                idle(100)
                // Accepting and closing at once is enough, because a completed TCP connection is
                // expected to count as a successful connect.
                printer.accept().close()
                waitUntil { add.isFinishing }
                // The name and port must match what was announced for the printer socket.
                assertEquals("Office Printer", CommonKeysKotlin.wifiConnectedPrinter!!.serviceName)
                assertEquals(printer.localPort, CommonKeysKotlin.wifiConnectedPrinter!!.port)
                assertEquals("Connected Successfully", ShadowToast.getTextOfLatestToast())
                assertTrue(add.isFinishing)

                main.resume()
                assertEquals("Office Printer", home.binding.connectTv.text.toString())
                // With a printer connected, the same button asks to disconnect instead of opening
                // the add screen.
                home.binding.connectBtnConstraint.performClick()
                val ask = ShadowDialog.getLatestDialog() as DisconnectDialogue
                ask.findViewById<View>(R.id.yesDialogueBtn).performClick()
                idle(2000)
                assertNull(CommonKeysKotlin.wifiConnectedPrinter)
                // After the disconnect, the label falls back to the connect_your_device string.
                assertEquals(app.getString(R.string.connect_your_device), home.binding.connectTv.text.toString())
            }
        }
    }

    @Test
    fun aPrinterThatDoesNotAnswerIsNotConnected() {
        // The socket is closed as soon as its port is read, so a connect to that port is refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort } // nothing listens there now
        NsdNetwork.announce("Office Printer", "_ipp._tcp.", port)
        val add = Robolectric.buildActivity(AddPrinterActivity::class.java, Intent(app, AddPrinterActivity::class.java)).setup().get()
        idle(8000)
        row(add, 0).findViewById<View>(R.id.connectionsItem).performClick()
        (ShadowDialog.getLatestDialog() as showRewardAdDialogue).binding.cvYes.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Failed to connect" }
        assertNull(CommonKeysKotlin.wifiConnectedPrinter)
        // The screen stays open after the failure, so another printer can be picked.
        assertFalse(add.isFinishing)
    }

    @Test
    fun showsTheEmptyLayoutWhenNoPrinterIsFoundAndRefreshFindsOne() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { scanner ->
            NsdNetwork.announce("Office Scanner", "_ipp._tcp.", scanner.localPort)
            val add = Robolectric.buildActivity(AddPrinterActivity::class.java, Intent(app, AddPrinterActivity::class.java))
                .setup().get()
            idle(8000)
            assertEquals(View.VISIBLE, add.binding.noFilesFoundLayout.visibility)
            // While the empty layout shows, the list is INVISIBLE, not GONE.
            assertEquals(View.INVISIBLE, add.binding.printersRecyclerView.visibility)
            assertEquals(0, add.binding.printersRecyclerView.adapter!!.itemCount)

            // A printer switched on later is found by Refresh.
            NsdNetwork.announce("Hall Printer", "_ipp._tcp.", scanner.localPort)
            // Hall Printer was announced on the scanner's port, so the port alone did not keep the
            // scanner off the list; Refresh must run a new search to find it.
            add.binding.refreshListBtn.performClick()
            idle(8000)
            assertEquals(View.GONE, add.binding.noFilesFoundLayout.visibility)
            assertEquals(View.VISIBLE, add.binding.printersRecyclerView.visibility)
            assertEquals("Hall Printer", row(add, 0).findViewById<TextView>(R.id.nameTv).text.toString())
        }
    }

    @Test
    fun refreshRunsOneDiscoveryAndLeavingOrAFailedStartStopsIt() {
        val type = "_ipp._tcp."
        val manager = app.getSystemService(NsdManager::class.java)
        val nsd = Shadow.extract<ShadowNsdManager>(manager)
        val screen = Robolectric.buildActivity(AddPrinterActivity::class.java, Intent(app, AddPrinterActivity::class.java)).setup()
        idle(8000)
        screen.get().binding.refreshListBtn.performClick()
        // After the first search and one Refresh, exactly one listener is registered, so Refresh
        // does not stack a second discovery.
        assertEquals(1, nsd.getDiscoveryListeners(type)?.size)
        screen.destroy()
        // Destroying the screen stops its discovery and leaves no listener for the type.
        assertNull(nsd.getDiscoveryListeners(type))

        // A discovery that fails to start: NsdManager drops the listener, then reports it; leaving then stops nothing.
        val again = Robolectric.buildActivity(AddPrinterActivity::class.java, Intent(app, AddPrinterActivity::class.java)).setup()
        val failed = nsd.getDiscoveryListeners(type)!!.single()
        // This stopServiceDiscovery call plays the part of that drop.
        manager.stopServiceDiscovery(failed)
        failed.onStartDiscoveryFailed(type, NsdManager.FAILURE_INTERNAL_ERROR)
        // The test passes only if destroy does not stop that listener again, since
        // NsdManager.stopServiceDiscovery throws IllegalArgumentException for a listener that is
        // not registered.
        again.destroy()
    }
}
