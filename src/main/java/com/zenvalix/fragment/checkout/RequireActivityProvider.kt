/*
 * Supplies the fragment's host activity on demand, and requireActivity throws if the fragment is
 * detached then.
 */
package com.zenvalix.fragment.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
