/*
 * Marks weekend cells of a calendar: the library asks shouldDecorate for each day, and for
 * Saturdays and Sundays decorate adds a foreground-colour span with the given colour to the day's
 * text.
 */
package com.zalvotor.smart.print.utils

import android.text.style.ForegroundColorSpan
import java.time.DayOfWeek
import you.thiago.materialcalendarview.CalendarDay
import you.thiago.materialcalendarview.DayViewDecorator
import you.thiago.materialcalendarview.DayViewFacade

/**
 * Colours Saturdays and Sundays with color.
 */
class WeekendDecorator(private val color: Int) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        val dayOfWeek = day.date.dayOfWeek
        return dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(color))
    }
}
