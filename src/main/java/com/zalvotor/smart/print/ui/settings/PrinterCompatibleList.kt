/*
 * Shows a fixed list of supported printer brands as a two-column grid, where each entry pairs a
 * brand name with a description read from string resources. onCreate runs four steps in order.
 * initialSetup inflates the binding, sets the system bar appearance and fills printersList;
 * onClickListeners wires the back button; initializeAdapter creates the adapter; recyclerViewSetup
 * attaches the adapter to the grid and hands it the list. The binding must exist before the
 * listener and grid steps, and the adapter before the grid step, so the calls in onCreate cannot
 * be reordered.
 */
package com.zalvotor.smart.print.ui.settings

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.CompatiblePrinterAdapter
import com.zalvotor.smart.print.databinding.ActivityPrinterCompatibleListBinding
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import androidx.activity.enableEdgeToEdge

class PrinterCompatibleList : AppCompatActivity() {

    /**
     * Assigned in initialSetup; because it is lateinit, any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPrinterCompatibleListBinding

    private lateinit var printerAdapter : CompatiblePrinterAdapter
    private var delPress: Boolean = false
    private var bulletOrNumberSelection = Pair(false, false)
    private var optionViews = arrayListOf<ImageButton>()
    private val TAG: String = "PrinterCompatibleList"
    private var isInternetAvailable: String = ""
    /**
     * Each Pair is (brand name, description). It is filled once per activity instance in
     * initialSetup, so a recreated activity builds it again from resources.
     */
    var printersList = arrayListOf<Pair<String,String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        onClickListeners()
        initializeAdapter()
        recyclerViewSetup()
    }


    private fun onClickListeners() {
        binding.backIV.setOnClickListener {
            finish()
        }
    }

    private fun initializeAdapter() {
        printerAdapter = CompatiblePrinterAdapter()
    }

    private fun recyclerViewSetup(){
        // With two columns, the 11 entries added in initialSetup fill five full rows plus a sixth
        // row that holds only the last brand.
        binding.compatibleListRecyclerView.layoutManager = GridLayoutManager(this,2)
        binding.compatibleListRecyclerView.adapter=printerAdapter
        printerAdapter.setPrinterList(printersList)
    }

    private fun initialSetup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // Inflating must come before setContentView, because binding.root is the view that becomes
        // the content and gets the insets handling below.
        binding = ActivityPrinterCompatibleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()

        // Insertion order is the display order in the grid, and getString resolves each text in
        // the current locale.
        printersList.add(Pair(getString(R.string.hp), getString(R.string.it_supports_hp_printers)))
        printersList.add(Pair(getString(R.string.canon), getString(R.string.it_supports_canon_printers)))
        printersList.add(Pair(getString(R.string.zinc), getString(R.string.it_supports_zinc_printers)))
        printersList.add(Pair(getString(R.string.happy), getString(R.string.it_supports_happy_printers)))
        printersList.add(Pair(getString(R.string.epson), getString(R.string.it_supports_epson_printers)))
        printersList.add(Pair(getString(R.string.brother), getString(R.string.it_supports_brother_printers)))
        printersList.add(Pair(getString(R.string.aurora), getString(R.string.it_supports_aurora_printers)))
        printersList.add(Pair(getString(R.string.dell), getString(R.string.it_supports_dell_printers)))
        printersList.add(Pair(getString(R.string.deli), getString(R.string.it_supports_deli_printers)))
        printersList.add(Pair(getString(R.string.develop), getString(R.string.it_supports_develop_printers)))
        printersList.add(Pair(getString(R.string.f_imaging), getString(R.string.it_supports_f_imaging_printers)))

    }

    /**
     * On API 30 and above it hides only the navigation bar through the insets controller, returns
     * early if no controller is available, and lets a swipe show the bar briefly. Older versions
     * fall back to deprecated visibility flags.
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
                        // Plain assignment replaces every other systemUiVisibility flag with just
                        // these two.
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

}
