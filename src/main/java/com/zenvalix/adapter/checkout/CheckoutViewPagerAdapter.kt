/*
 * Pages fragments in the order they were added, and FragmentStatePagerAdapter reads them by
 * position through getItem.
 */
package com.zenvalix.adapter.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CheckoutViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val newOrderActivityFragments = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        newOrderActivityFragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {
        return newOrderActivityFragments[position]
    }

    /**
     * The page count is the number of fragments added so far.
     */
    override fun getCount() = newOrderActivityFragments.size
}
