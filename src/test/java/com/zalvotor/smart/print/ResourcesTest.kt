package com.zalvotor.smart.print

import android.view.LayoutInflater
import com.zalvotor.smart.print.databinding.ActivitySettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun committedIdsNameTheirResources() {
        assertEquals("com.zalvotor.smart.print:layout/activity_main", context.resources.getResourceName(R.layout.activity_main))
        assertEquals("com.zalvotor.smart.print:style/Theme.Smartprinter", context.resources.getResourceName(R.style.Theme_Smartprinter))
    }

    @Test
    fun committedBindingInflatesFromItsLayout() {
        val binding = ActivitySettingsBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.languageConstraintBtn, binding.languageConstraintBtn.id)
        assertEquals("Smart Printer", context.getString(R.string.app_name))
    }
}
