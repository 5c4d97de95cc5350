/*
 * Reports list positions that become completely visible in a RecyclerView driven by a
 * LinearLayoutManager. Each scroll callback feeds a throttled event stream. After 250 ms without
 * further scrolling, the fully visible range is read, optionally filtered against positions
 * already posted, and each position is pushed into a stream that passes it to the caller's
 * callback. Nothing happens until start registers the listeners and subscribes. With a
 * LifecycleOwner the subscriptions end with its lifecycle; otherwise stop, or the view detaching,
 * disposes them.
 */
package com.zenvalix.util.ui.recyclerView

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose.autoDisposable
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.zenvalix.utils.isOneOf
import com.zenvalix.utils.plusAssign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CurrentlyVisibleItemTracker(
    private val recyclerView: RecyclerView,
    private val onlyFirstAppearance: Boolean = false
) : RecyclerView.OnScrollListener(), View.OnAttachStateChangeListener {

    private val itemsStream = PublishProcessor.create<Int>()

    /**
     * Every posted position is appended, even when onlyFirstAppearance is false. The list
     * therefore keeps growing with repeats, and checkItems scans it linearly.
     */
    private val alreadySeenCollection = mutableListOf<Int>()

    /**
     * Only a position equal to the one just before it is dropped. Visible 3..6 checked twice still
     * emits 3,4,5,6,3,4,5,6, because each value differs from its predecessor.
     */
    private val itemsCurrentlyVisible: Flowable<Int> = itemsStream.distinctUntilChanged()


    private val eventProcessor = PublishProcessor.create<Int>()

    /**
     * Each new scroll delta restarts the 250 ms timeout, so a continuous fling produces one check
     * when it settles. The emitted dy value itself is ignored by onEventAction.
     */
    private val eventStream = eventProcessor.throttleWithTimeout(250, TimeUnit.MILLISECONDS)


    private val compositeDisposable = CompositeDisposable()

    private val scheduler: Scheduler = Schedulers.newThread()


    fun start(
        lifecycle: LifecycleOwner? = null,
        onNextAction: (Int) -> Unit
    ) {
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnAttachStateChangeListener(this)

        // Both chains are scoped to the owner, and whichever chain terminates first unregisters
        // both listeners in doFinally. The non-lifecycle branch uses compositeDisposable instead.
        lifecycle?.let { lc ->
            itemsCurrentlyVisible
                .subscribeOn(scheduler)
                .doFinally {
                    recyclerView.removeOnScrollListener(this)
                    recyclerView.removeOnAttachStateChangeListener(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(AndroidLifecycleScopeProvider.from(lc)))
                .subscribe({onNextAction(it)}, {it.printStackTrace()})



            // Results are observed on the main thread because onEventAction reads the layout
            // manager and then posts positions from there.
            eventStream
                .subscribeOn(scheduler)
                .doFinally {
                    recyclerView.removeOnScrollListener(this)
                    recyclerView.removeOnAttachStateChangeListener(this)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(AndroidLifecycleScopeProvider.from(lc)))
                .subscribe({onEventAction()}, {it.printStackTrace()})
        } ?: also {

            // There is no observeOn here. Values arrive on the thread that offers them, which is
            // the main thread because the event chain below observes on it.
            compositeDisposable +=
                itemsCurrentlyVisible
                    .subscribe(
                        {onNextAction(it)},
                        {it.printStackTrace()}
                    )

            compositeDisposable +=
                eventStream
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {onEventAction()},
                        {it.printStackTrace()}
                    )
        }
    }


    fun stop(){
        recyclerView.removeOnScrollListener(this)
        recyclerView.removeOnAttachStateChangeListener(this)
        // A disposed CompositeDisposable immediately disposes anything added later. Calling start
        // again without a lifecycle after stop therefore delivers nothing.
        compositeDisposable.dispose()
    }


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only the fact that a scroll happened matters; horizontal scrolls are offered too, with
        // dy possibly 0.
        eventProcessor.offer(dy)
    }



    private fun onEventAction() {
        val now = System.currentTimeMillis()

        // Positions are posted in ascending order of the range.
        checkItems(getItems()).forEach {
            postToStream(it)
        }

        logTime(System.currentTimeMillis() - now, "onEvent")
    }



    private fun postToStream(itemPosition: Int) {
        // Recording before offering means that, with the flag set, a position already counts as
        // seen by the time its callback runs.
        alreadySeenCollection.add(itemPosition)
        itemsStream.offer(itemPosition)
    }

    // With the flag set, positions that were already posted are skipped
    private fun checkItems(items: IntRange): List<Int> {
        // When onlyFirstAppearance is false, every fully visible position is returned, including
        // ones already posted.
        if(!onlyFirstAppearance) return items.toList()

        var result = emptyList<Int>()

        val now = System.currentTimeMillis()

        result = items.filter { !alreadySeenCollection.contains(it)}

        logTime(System.currentTimeMillis() - now, "checkItems()")

        return result
    }

    private fun getItems():IntRange{
        val now = System.currentTimeMillis()

        // A missing layout manager, or one failing the isOneOf check, throws here. The exception
        // is raised while a throttled scroll event is being handled, not when start is called.
        val range = (recyclerView.layoutManager ?.let { lm ->

            if(lm.isOneOf(listOf(LinearLayoutManager::class))) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only completely visible items count. For example, first 3 and last 6 gives
                // positions 3, 4, 5, 6. When no item is fully visible, both ends are
                // RecyclerView.NO_POSITION (-1), so an empty range is returned.
                IntRange(
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition(),
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                ).let { if (it.first == RecyclerView.NO_POSITION) IntRange.EMPTY else it }
            }
            else throw IllegalArgumentException("Recycler view must have LinearLayoutManager or its child")
        } ?: throw IllegalArgumentException("Recycler view must have LinearLayoutManager or its child"))

        logTime(System.currentTimeMillis() - now, "getItems()")


        return range
    }


    private fun logTime(diff: Long, tag: String){
        Timber.e("$tag took: $diff")
    }


    /**
     * Detaching from the window ends tracking through stop. Reattaching does nothing, because
     * onViewAttachedToWindow is empty.
     */
    override fun onViewDetachedFromWindow(v: View) {
        Timber.e("onViewDetachedFromWindow()")
        stop()
    }

    override fun onViewAttachedToWindow(v: View) {
    }
}
