/*
 * Base for the app's fragments. It holds the current load toast, one default Rx error handler per
 * fragment, and bindToLifeCycle extensions for Single, Completable and Flowable. Each extension
 * moves results to the main thread and disposes the subscription through AutoDispose when the
 * owner's lifecycle reaches the event that ends the state it was in at subscription time.
 */
package com.zenvalix.fragment.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.CompletableSubscribeProxy
import autodispose2.FlowableSubscribeProxy
import autodispose2.SingleSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.zenvalix.utils.DefaultRxErrorHandler
import com.zenvalix.utils.LifecycleOwnerProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import net.steamcrafted.loadtoast.LoadToast

abstract class BaseFragment : Fragment() {

    /**
     * The toast most recently made by initLoadToast. It is null until the first call, so callers
     * use ?. on it.
     */
    var loadToast: LoadToast? = null

    /**
     * The handler gets the fragment as lifecycle owner and the view through a lambda, so
     * requireView runs only when the handler actually needs the view.
     */
    val defaultRxErrorHandler = DefaultRxErrorHandler(object : LifecycleOwnerProvider {
        override fun get(): LifecycleOwner = this@BaseFragment
    }, { requireView() }, false)

    /**
     * Each call makes a new toast and replaces the stored one. An earlier toast is not hidden
     * here; mapLoadingState in ToolbarChildFragment hides it first.
     */
    open fun initLoadToast(): LoadToast = LoadToast(requireContext()).also { loadToast = it }

    /**
     * The default owner is the fragment, not its view. A subscription made in onCreateView, while
     * the fragment is CREATED, therefore ends on ON_DESTROY rather than when the view goes. Pass
     * viewLifecycleOwner to tie it to the view.
     */
    fun <T : Any> Single<T>.bindToLifeCycle(owner: LifecycleOwner = this@BaseFragment): SingleSubscribeProxy<T> =
        observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner.lifecycle)))

    fun Completable.bindToLifeCycle(owner: LifecycleOwner = this@BaseFragment): CompletableSubscribeProxy =
        observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(owner.lifecycle)))

    fun <T : Any> Flowable<T>.bindToLifeCycle(owner: LifecycleOwner = this@BaseFragment): FlowableSubscribeProxy<T> =
        observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(owner.lifecycle)))
}
