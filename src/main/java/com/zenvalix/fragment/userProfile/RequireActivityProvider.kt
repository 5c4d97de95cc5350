/*
 * Supplies the fragment's activity on demand; requireActivity throws IllegalStateException when
 * the fragment is unattached.
 */
package com.zenvalix.fragment.userProfile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
