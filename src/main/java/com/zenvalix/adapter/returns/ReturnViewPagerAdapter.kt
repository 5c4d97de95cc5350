/*
 * Backs a ViewPager2 with fragments added in order through addFragment. The page count and each
 * page's fragment are read straight from that list by position.
 */
package com.zenvalix.adapter.returns

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReturnViewPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
    private val newOrderActivityFragments = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        newOrderActivityFragments.add(fragment)
    }
    fun getItem(position: Int): Fragment = newOrderActivityFragments[position]

    override fun getItemCount(): Int = newOrderActivityFragments.size
    override fun createFragment(position: Int): Fragment = newOrderActivityFragments[position]
}
