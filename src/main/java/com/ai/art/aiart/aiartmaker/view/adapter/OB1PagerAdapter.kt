/*
 * Feeds ViewPager2 the prebuilt onboarding fragments from the list, in list order.
 */
package com.ai.art.aiart.aiartmaker.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The onboarding pages, in the order given.
 */
class OB1PagerAdapter(
    activity: FragmentActivity,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's fragment at the same position; ViewPager2 asks only for positions below
     * getItemCount.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
