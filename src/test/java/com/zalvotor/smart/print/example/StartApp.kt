package com.zalvotor.smart.print.example

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvotor.smart.print.ui.splash.SplashActivity
import com.zalvotor.smart.print.utils.language_select.PrefHelper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The app's start, with Robolectric as the host: launches the launcher activity, lets the main looper run through
 * the splash timers, follows each activity that is started and prints each screen's class and visible texts.
 * An example, not a test: `mvn -q test -Pstart` runs it; it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("== First launch")
        launch()
        // A later launch: the app counts its opens in MainActivity; here the count says it was opened once.
        PrefHelper(RuntimeEnvironment.getApplication()).putInt(PrefHelper.appOpenedCountKey, 1)
        println("== Later launch")
        launch()
    }

    private fun launch() {
        var intent: Intent? = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        var screens = 0
        while (intent != null && screens++ < 6) {
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            intent = null
            for (second in 0 until 12) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null) break
            }
            println("[${activity.javaClass.simpleName}] " + visibleTexts(activity.window.decorView).joinToString(" | "))
            if (intent?.component?.packageName != (activity as Context).packageName) intent = null
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            JUnitCore.runClasses(StartApp::class.java).failures.forEach { println(it.trace) }
            exitProcess(0) // the app's background threads would keep the JVM alive
        }
    }
}
