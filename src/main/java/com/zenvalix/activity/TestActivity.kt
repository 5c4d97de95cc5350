/*
 * Runs AppDataCollection's load stream when the screen is created, logging a message through its
 * loaded gate and logging each progress value as a percentage. The stream first passes through
 * handleNetworkingErrors with this activity's content view. It is then moved to the main thread
 * and tied to the lifecycle with AutoDispose before subscribing.
 */
package com.zenvalix.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import autodispose2.AutoDispose
import autodispose2.FlowableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zenvalix.R
import com.zenvalix.tasks.AppDataCollection
import com.zenvalix.utils.handleNetworkingErrors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import org.koin.android.ext.android.inject
import timber.log.Timber

class TestActivity : AppCompatActivity() {

    private val appDataCollection: AppDataCollection by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_activity)

        appDataCollection.getLoadedGate().invoke {
            Timber.e("Test ok!")
        }

        initLoadTask()
    }

    private fun initLoadTask() {
        // Each emitted value is multiplied by 100 for the log, so a value of 0.25 prints as 25.0%.
        appDataCollection.load().handleNetworking().bindToLifeCycle()
            .subscribe(
                { f -> Timber.tag("PROGRESS").e("${f * 100}%") },
                {
                    Timber.e("Stream ended")
                    it.printStackTrace()
                }
            )
    }

    /**
     * Because the subscription is made in onCreate, AutoDispose disposes it at onDestroy, the
     * matching end event.
     */
    fun <T : Any> Flowable<T>.bindToLifeCycle(): FlowableSubscribeProxy<T> = observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(lifecycle)))

    fun <T : Any> Flowable<T>.handleNetworking(
        backToScheduler: Scheduler? = null,
        isFromCart: Boolean = false
    ): Flowable<T> {
        val view = window.decorView.findViewById<View>(android.R.id.content)
        return handleNetworkingErrors(view, this@TestActivity, backToScheduler, isFromCart)
    }
}
