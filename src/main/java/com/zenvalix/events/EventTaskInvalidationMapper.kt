/*
 * Passes an event on to data tasks. Each task in the fixed list, then each in the live list, is
 * asked whether the event matches its type, and each matching task is notified. Tasks can be added
 * to or removed from the live list between dispatches.
 */
package com.zenvalix.events

import com.zenvalix.events.model.BaseEvent
import com.zenvalix.tasks.base.RxApiDataTask
import timber.log.Timber

class EventTaskInvalidationMapper(
    private val dataTaskList: List<RxApiDataTask<*>>,
    _liveDataApiDataTask: List<RxApiDataTask<*>>
) : IEventTaskInvalidationMapper {

    /**
     * Copied into a new mutable list, so adding and removing tasks never touches the caller's
     * list.
     */
    private val liveDataApiDataTask: MutableList<RxApiDataTask<*>> = _liveDataApiDataTask.toMutableList()

    override fun invalidateFor(event: BaseEvent) {
        Timber.v("invalidate check for event ${event::class.java}")
        dataTaskList.forEach { task ->
            if (task.isCorrespondingType(event)) {
                Timber.v("invalidate check matching task: ${task::class.java}")
                task.onCorrespondingEventOccurred(event)
            }
        }
        // Live tasks are checked after the fixed ones, so a task in both lists is notified twice.
        liveDataApiDataTask.forEach { task ->
            if (task.isCorrespondingType(event)) {
                Timber.v("invalidate check matching task: ${task::class.java}")
                task.onCorrespondingEventOccurred(event)
            }
        }
    }

    fun addTaskManually(task: RxApiDataTask<*>) {
        liveDataApiDataTask.add(task)
    }

    /**
     * Removes only the first equal entry. A null or missing item leaves the list unchanged.
     */
    fun removeTaskManually(removedItem: RxApiDataTask<*>?) {
        liveDataApiDataTask.remove(removedItem)
    }

}
