/*
 * Checks under Robolectric that the app's generated resources and view-binding classes agree with
 * its layouts: ids resolve to their names, the settings binding inflates with the expected view
 * id, and every layout and every binding class inflates with the app theme.
 */
package com.zalvotor.smart.print

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalvotor.smart.print.databinding.ActivitySettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    /**
     * The app theme is wrapped around the context so that layouts using theme attributes can
     * inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Smartprinter)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun committedIdsNameTheirResources() {
        assertEquals("com.zalvotor.smart.print:layout/activity_main", context.resources.getResourceName(R.layout.activity_main))
        assertEquals("com.zalvotor.smart.print:style/Theme.Smartprinter", context.resources.getResourceName(R.style.Theme_Smartprinter))
    }

    @Test
    fun committedBindingInflatesFromItsLayout() {
        val binding = ActivitySettingsBinding.inflate(inflater)
        assertEquals(R.id.languageConstraintBtn, binding.languageConstraintBtn.id)
        assertEquals("Smart Printer", context.getString(R.string.app_name))
    }

    @Test
    fun everyLayoutAndEveryBindingInflates() {
        for (field in R.layout::class.java.fields) {
            // Each field of R.layout is a layout id, read statically with getInt(null); the field
            // name labels any failure.
            assertNotNull(field.name, inflater.inflate(field.getInt(null), FrameLayout(context), false))
        }
        val bindings = File(javaClass.classLoader!!.getResource("com/zalvotor/smart/print/databinding")!!.toURI())
            .list()!!.filter { it.endsWith("Binding.class") }
        // The binding classes are listed from the compiled classes folder, so this fixed count
        // changes whenever a layout gains or loses a generated binding.
        assertEquals(76, bindings.size)
        for (name in bindings) {
            val binding = Class.forName("com.zalvotor.smart.print.databinding." + name.removeSuffix(".class"))
            assertNotNull(name, binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))
        }
    }
}
