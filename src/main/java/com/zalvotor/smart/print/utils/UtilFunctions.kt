package com.zalvotor.smart.print.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

// Plain forms of the helpers in Extensions.kt, for callers that pass the receiver as the first
// argument.

fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun makeViewVisible(view: View) = view.makeViewVisible()

fun makeViewGone(view: View) = view.makeViewGone()

fun setOnSingleClickListener(view: View, onClick: (View) -> Unit) =
    view.setOnSingleClickListener(onClick)

fun showToast(context: Context, message: String) = context.showToast(message)

fun withDelay(context: Context, delayMs: Long, block: () -> Unit) =
    context.withDelay(delayMs, block)

fun applyWindowInsetsWhenSupported(view: View) = view.applyWindowInsetsWhenSupported()

fun setCustomSystemBarsAppearance(activity: Activity) = activity.setCustomSystemBarsAppearance()

fun hideSystemNavigationBar(activity: Activity) = activity.hideSystemNavigationBar()

fun showLottieDialog(activity: Activity, onCancel: () -> Unit): Dialog =
    activity.showLottieDialog(onCancel)

/**
 * The window width in pixels times fraction, e.g. 0.9f for 90 %.
 */
fun getWindowWidth(activity: Activity, fraction: Float): Int =
    (activity.resources.displayMetrics.widthPixels * fraction).toInt()
