/*
 * Base activity that stacks toolbar child fragments in one container, adding each on top of the
 * last and recording it as a back stack entry whose breadcrumb title is the fragment's class
 * simple name. showFragment is the entry point for new screens: it skips repeats of some screens,
 * asks getPopCountForFragment how many entries to pop first, and then commits the add. The
 * breadcrumb list, getTopFragment and getPreviousFragment describe the current stack, and the
 * pop-count rules are built from them. A registered back stack listener calls onActive on the new
 * top fragment after each change, and stackSilentOperation removes that listener during
 * intermediate pops.
 */
package com.zenvalix.activity.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenvalix.fragment.NewProductListFragment
import com.zenvalix.fragment.base.ToolbarChildFragment
import com.zenvalix.fragment.cart.CartFragment
import com.zenvalix.fragment.home.HomeTabFragment
import com.zenvalix.fragment.product.NewProductViewFragment
import com.zenvalix.fragment.userProfile.JoinLoyalFragment
import com.zenvalix.fragment.userProfile.MyPointsFragment
import com.zenvalix.fragment.wishlist.WishListFragment
import com.zenvalix.interfaces.MasterActivity
import com.zenvalix.navigation.NavigationHandler
import com.zenvalix.utils.isOneOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import kotlin.reflect.KClass

abstract class ToolbaredActivity : BaseActivity(), NavigationHandler, MasterActivity,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Id of the view container that every ToolbarChildFragment is added to.
     */
    abstract val fragmentsContainer: Int
    /**
     * Tag for fragments that are not looked up by their class name, such as MyPointsFragment and
     * any type handled by the else branch of showFragment.
     */
    val TOP_TAG = "TOP_TAG"

    override fun showStaticPage(title: String, content: String) {
        // Uses NavigationHandler's implementation, chosen explicitly with
        // super<NavigationHandler>.
        super<NavigationHandler>.showStaticPage(title, content)
    }

    /**
     * Scans the manager's attached fragments, not the back stack, and returns the last
     * ToolbarChildFragment, which is the most recently added one. Dialogs and other fragment types
     * are ignored.
     */
    fun getTopFragment(): ToolbarChildFragment? =
        supportFragmentManager.fragments.findLast { it is ToolbarChildFragment } as ToolbarChildFragment?

    fun getPreviousFragment(): ToolbarChildFragment? {
        val fragments = supportFragmentManager.fragments
        val currentFragment = getTopFragment()

        // Returns the last ToolbarChildFragment that is not the top one, which is the screen
        // directly under the top. It is null when at most one is attached.
        return fragments.findLast {
            it is ToolbarChildFragment && it != currentFragment
        } as ToolbarChildFragment?
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listener drives onBackStackChanged, and it is removed again in onDestroy.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Lifecycle changes are forwarded only to the top screen, so fragments lower in the stack
        // get no onActive or onInactive here.
        getTopFragment()?.onActive()
    }


    override fun onPause() {
        super.onPause()
        getTopFragment()?.onInactive()
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    /**
     * Breadcrumb titles in back stack order, with index 0 as the oldest entry. A null title
     * becomes the text "null".
     */
    private fun getBreadCrumbs() = List(supportFragmentManager.backStackEntryCount) {
        supportFragmentManager.getBackStackEntryAt(it).breadCrumbTitle.toString()
    }

    /**
     * Returns how many back stack entries to pop before adding the fragment, so that returning to
     * a screen already in the stack shortens a loop instead of growing it. Only WishListFragment,
     * CartFragment and NewProductViewFragment can get a count above 0.
     */
    private fun getPopCountForFragment(fragment: Fragment): Int {
        if (!fragment.isOneOf(
                listOf(
                    WishListFragment::class,
                    CartFragment::class,
                    NewProductViewFragment::class
                )
            )
        ) {
            return 0
        }

        // Pair matching uses only the part of each title before the first "#", while the substring
        // pre-check below uses the full titles.
        val breadcrumbs = getBreadCrumbs().map { it.split("#")[0] }
        val fullBreadCrumbPath = getBreadCrumbs().joinToString("->")
        val currentFragmentTag = getTopFragment()?.let { it::class.simpleName }
        val previousFragmentTag = getPreviousFragment()?.let { it::class.simpleName }
        val nextFragmentTag = fragment::class.simpleName
        var tagSearchString = "$currentFragmentTag->$nextFragmentTag"

        // Each branch first tries fixed rules based on the current and previous screens. Then it
        // looks for an earlier occurrence of the same transition in the breadcrumbs and pops back
        // to it.
        when (fragment) {
            is WishListFragment -> {
                // With Cart on top of Home or the product list, opening WishList pops only Cart,
                // so WishList replaces it.
                if (currentFragmentTag == CartFragment::class.simpleName &&
                    (previousFragmentTag == HomeTabFragment::class.simpleName ||
                            previousFragmentTag == NewProductListFragment::class.simpleName)
                ) {
                    return 1
                }

                // For a stack ending in WishList then Cart, opening WishList pops both and a fresh
                // WishList is added in their place.
                if (currentFragmentTag == CartFragment::class.simpleName &&
                    previousFragmentTag == WishListFragment::class.simpleName
                ) {
                    return 2
                }

                Timber.e("Search for $tagSearchString")

                // The substring test is a quick pre-check. The walk below finds where current is
                // followed directly by next. Example: with breadcrumbs Home, Cart, WishList,
                // NewProductView, Cart and Cart on top, the walk drops Home and Cart and stops at
                // WishList, leaving 3 entries. Popping 3 leaves Home, Cart, and the new WishList
                // follows. If no adjacent pair is found, the list empties and 0 is returned.
                if (fullBreadCrumbPath.contains(tagSearchString)) {
                    var startFrom = false
                    val mutableList = breadcrumbs.toMutableList()

                    while (mutableList.size != 0) {
                        if (!startFrom) {
                            if (mutableList[0] == currentFragmentTag) {
                                startFrom = true
                            }
                        } else {
                            if (mutableList[0] == nextFragmentTag) {
                                break
                            } else {
                                startFrom = false
                            }
                        }
                        mutableList.removeAt(0)
                    }
                    Timber.e("Found breadCrumbs ${mutableList.joinToString("->")}")

                    // mutableListAll is used only for the log line and shows the stack that
                    // remains after popping.
                    val mutableListAll = breadcrumbs.toMutableList()

                    repeat(mutableList.size) {
                        mutableListAll.removeAt(mutableListAll.lastIndex)
                    }

                    Timber.e("So new breadcrumbs are: ${mutableListAll.joinToString("->")}")

                    return mutableList.size
                }
            }
            is CartFragment -> {
                // Mirror of the WishList rules: with WishList on top of Home or the product list,
                // Cart replaces it. With a stack ending in Cart then WishList, both are popped.
                if (currentFragmentTag == WishListFragment::class.simpleName &&
                    (previousFragmentTag == HomeTabFragment::class.simpleName ||
                            previousFragmentTag == NewProductListFragment::class.simpleName)
                ) {
                    return 1
                }

                if (currentFragmentTag == WishListFragment::class.simpleName &&
                    previousFragmentTag == CartFragment::class.simpleName
                ) {
                    return 2
                }

                // With JoinLoyalFragment on top, Cart pops two entries: the top one and the one
                // under it.
                if (currentFragmentTag == JoinLoyalFragment::class.simpleName) {
                    return 2
                }

                // Cart matches a three-screen sequence, previous then current then next. Any
                // mismatch after a partial match resets both flags and the search starts over.
                tagSearchString = "$previousFragmentTag->$currentFragmentTag->$nextFragmentTag"
                Timber.e("Search for $tagSearchString")

                if (fullBreadCrumbPath.contains(tagSearchString)) {
                    var startFrom = false
                    var startFrom2 = false
                    val mutableList = breadcrumbs.toMutableList()

                    while (mutableList.size != 0) {
                        if (!startFrom) {
                            if (mutableList[0] == previousFragmentTag) {
                                startFrom = true
                            }
                        } else if (!startFrom2) {
                            if (mutableList[0] == currentFragmentTag) {
                                startFrom2 = true
                            } else {
                                startFrom2 = false
                                startFrom = false
                            }
                        } else {
                            if (mutableList[0] == nextFragmentTag) {
                                break
                            } else {
                                startFrom2 = false
                                startFrom = false
                            }
                        }
                        mutableList.removeAt(0)
                    }
                    Timber.e("Found breadCrumbs ${mutableList.joinToString("->")}")

                    val mutableListAll = breadcrumbs.toMutableList()

                    repeat(mutableList.size) {
                        mutableListAll.removeAt(mutableListAll.lastIndex)
                    }

                    Timber.e("So new breadcrumbs are: ${mutableListAll.joinToString("->")}")

                    return mutableList.size
                }
            }
            is NewProductViewFragment -> {
                // NewProductViewFragment has no fixed rules and uses only the current-to-next pair
                // search, in the same way as WishList.
                tagSearchString = "$currentFragmentTag->$nextFragmentTag"
                Timber.e("Search for $tagSearchString")
                if (fullBreadCrumbPath.contains(tagSearchString)) {
                    var startFrom = false
                    val mutableList = breadcrumbs.toMutableList()

                    while (mutableList.size != 0) {
                        if (!startFrom) {
                            if (mutableList[0] == currentFragmentTag) {
                                startFrom = true
                            }
                        } else {
                            if (mutableList[0] == nextFragmentTag) {
                                break
                            } else {
                                startFrom = false
                            }
                        }
                        mutableList.removeAt(0)
                    }
                    Timber.e("Found breadCrumbs ${mutableList.joinToString("->")}")

                    val mutableListAll = breadcrumbs.toMutableList()

                    repeat(mutableList.size) {
                        mutableListAll.removeAt(mutableListAll.lastIndex)
                    }

                    Timber.e("So new breadcrumbs are: ${mutableListAll.joinToString("->")}")

                    return mutableList.size
                }
            }
        }

        // Also reached when the pre-check succeeds for none of the branches.
        return 0
    }

    /**
     * Runs after every committed stack change that is not silenced. It reactivates whatever screen
     * is now on top.
     */
    override fun onBackStackChanged() {
        Timber.e("BreadCrumbs: ${getBreadCrumbs()}")
        Timber.e("CurrentFragment : ${getTopFragment()?.javaClass?.name ?: "None"}")
        Timber.d("PreviousFragment : ${getPreviousFragment()?.javaClass?.name ?: "None"}")

        getTopFragment()?.onActive()
    }

    /**
     * Pops one entry only while more than one is on the stack. Otherwise it returns false, and the
     * last entry is left for the caller to handle.
     */
    override fun onBackClicked(): Boolean {
        val transactionCount = supportFragmentManager.backStackEntryCount

        if (transactionCount > 1) {
            super.onBackPressed()
            return true
        }

        return false
    }

    /**
     * Flag 0 makes the pop non-inclusive, so the entry named HomeTabFragment stays and everything
     * above it is removed. Only the Home branch of showFragment gives an entry that name.
     */
    override fun clearStack() {
        supportFragmentManager.popBackStackImmediate(
            HomeTabFragment::class.simpleName,
            0
        )
    }

    /**
     * ToolbarChildFragments go through the stack logic. Dialog fragments are shown over it under
     * their own tag, without a breadcrumb. Other fragment types are ignored.
     */
    override fun nextFragment(fragment: Fragment, clearStack: Boolean) =
        when (fragment) {
            is ToolbarChildFragment -> {
                showFragment(fragment, clearStack)
            }
            is DialogFragment -> {
                fragment.show(supportFragmentManager, fragment.tag)
            }
            is BottomSheetDialogFragment -> {
                fragment.show(supportFragmentManager, fragment.tag)
            }
            else -> {
            }
        }


    /**
     * True when the manager holds a fragment tagged with T's simple name, which is the tag
     * showFragment uses for WishList, Cart, NewProductView and Home.
     */
    private inline fun <reified T : ToolbarChildFragment> alreadyHasThisFragment(
        manager: FragmentManager,
        fragment: T
    ) = manager.findFragmentByTag(T::class.simpleName) != null


    private fun showFragment(fragment: ToolbarChildFragment, clearStack: Boolean) {
        try {
            val topFragment = getTopFragment()

            // Opening WishList, Cart or Home while the same class is already on top does nothing.
            // A CartFragment with a non-empty code is still added again.
            if (topFragment != null && topFragment.javaClass == fragment.javaClass) {
                if (fragment !is CartFragment || fragment.code.isNullOrEmpty()) {
                    if (fragment.isOneOf(
                            listOf(
                                WishListFragment::class,
                                CartFragment::class,
                                HomeTabFragment::class
                            )
                        )
                    ) {
                        Timber.e("Top == next")
                        return
                    }
                }
            }

            // The count is computed before any pop, because it reads the current top and previous
            // screens.
            var lastPopCount = 0
            if (fragment.isOneOf(
                    listOf(
                        CartFragment::class,
                        WishListFragment::class,
                        NewProductViewFragment::class
                    )
                )
            ) {
                lastPopCount = getPopCountForFragment(fragment)
                Timber.e("getPopCountForFragment: $lastPopCount")
            }

            when (fragment) {
                is HomeTabFragment -> {
                    // If Home already exists, the stack is popped back to it rather than adding a
                    // second Home. The pop runs inside the log call.
                    if (supportFragmentManager.findFragmentByTag(HomeTabFragment::class.simpleName) != null) {
                        Timber.e(
                            "HomePage already exist, poping to home : ${
                                supportFragmentManager.popBackStackImmediate(
                                    HomeTabFragment::class.simpleName,
                                    0
                                )
                            }"
                        )
                    } else {
                        // The entry is named after the class so that clearStack and the branch
                        // above can pop back to it by name.
                        Timber.e("Creating backStackentry: ${HomeTabFragment::class.simpleName}")
                        supportFragmentManager.beginTransaction()
                            .add(
                                fragmentsContainer,
                                fragment,
                                HomeTabFragment::class.simpleName
                            )
                            .addToBackStack(HomeTabFragment::class.simpleName)
                            .setBreadCrumbTitle(fragment::class.simpleName)
                            .commit()
                    }
                }
                is WishListFragment -> {
                    // Silent pops stop onActive from firing on the temporary top screens. The
                    // commit that follows notifies the listener once for the final state.
                    if (lastPopCount > 0) {
                        stackSilentOperation {
                            popImmediate(lastPopCount)
                        }
                    }

                    supportFragmentManager.beginTransaction()
                        .add(fragmentsContainer, fragment, WishListFragment::class.simpleName)
                        .addToBackStack(null)
                        .setBreadCrumbTitle(fragment::class.simpleName)
                        .commit()
                }
                is CartFragment -> {
                    if (lastPopCount > 0) {
                        stackSilentOperation {
                            popImmediate(lastPopCount)
                        }
                    }

                    supportFragmentManager.beginTransaction()
                        .add(fragmentsContainer, fragment, CartFragment::class.simpleName)
                        .addToBackStack(null)
                        .setBreadCrumbTitle(fragment::class.simpleName)
                        .commit()
                }
                is NewProductViewFragment -> {
                    if (lastPopCount > 0) {
                        stackSilentOperation {
                            popImmediate(lastPopCount)
                        }
                    }

                    supportFragmentManager.beginTransaction()
                        .add(
                            fragmentsContainer,
                            fragment,
                            NewProductViewFragment::class.simpleName
                        )
                        .addToBackStack(null)
                        .setBreadCrumbTitle(fragment::class.simpleName)
                        .commit()
                }
                is MyPointsFragment -> {
                    // When MyPoints is opened from JoinLoyalFragment, the JoinLoyal screen is
                    // removed first, so back skips it.
                    val topFragment = getTopFragment()

                    if (topFragment?.let { it::class.simpleName } == JoinLoyalFragment::class.simpleName) {
                        stackSilentOperation {
                            popImmediate(1)
                        }
                    }

                    supportFragmentManager.beginTransaction()
                        .add(
                            fragmentsContainer,
                            fragment,
                            TOP_TAG
                        )
                        .addToBackStack(null)
                        .setBreadCrumbTitle(fragment::class.simpleName)
                        .commit()
                }
                else -> {
                    supportFragmentManager.beginTransaction()
                        .add(
                            fragmentsContainer,
                            fragment,
                            TOP_TAG
                        )
                        .addToBackStack(null)
                        .setBreadCrumbTitle(fragment::class.simpleName)
                        .commit()
                }
            }
        } catch (e: Exception) {
            // Exceptions are printed and dropped, so callers get no signal. Any pops that ran
            // before the failure stay done.
            e.printStackTrace()
        }
    }

    /**
     * Runs [operation] on the fragment manager without notifying this back stack listener.
     */
    private fun stackSilentOperation(operation: FragmentManager.() -> Unit) {
        // popBackStackImmediate runs synchronously, so without removing the listener, every
        // intermediate pop would call onBackStackChanged.
        supportFragmentManager.removeOnBackStackChangedListener(this)
        operation(supportFragmentManager)
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Pops one entry per iteration. On an empty stack popBackStackImmediate returns false, and the
     * pop has no effect.
     */
    private fun FragmentManager.popImmediate(count: Int) {
        repeat(count) {
            popBackStackImmediate()
        }
    }

    /**
     * Builds a tag from the top screen's class name, or from type when nothing is on top, plus
     * "_R". Example: CartFragment on top gives "CartFragment_R".
     */
    private fun <T : ToolbarChildFragment> stackTag(type: KClass<T>) =
        (getTopFragment()?.let { it::class.simpleName } ?: type.simpleName) + "_R"


    /**
     * Both overloads forward to Activity.runOnUiThread, which runs the action right away when
     * called on the UI thread and posts it otherwise.
     */
    override fun runOnUIThread(action: () -> Unit) {
        runOnUiThread { action() }
    }

    override fun runOnUIThread(runnable: Runnable?) {
        runOnUiThread(runnable)
    }

    /**
     * Exposes this activity through the MasterActivity interface.
     */
    override val baseActivity: BaseActivity
        get() = this

}
