/*
 * Hands out product tasks by id through Koin, passing the id as the injection parameter. It also
 * keeps a map of tasks keyed by id and an id history ordered from oldest to newest. Adding a task
 * registers it with the invalidation mapper, and eviction drops the oldest ids and unregisters
 * their tasks.
 */
package com.zenvalix.tasks

import com.zenvalix.events.EventTaskInvalidationMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ProductTaskCollection : KoinComponent {

    companion object {
        private const val CACHE_LIMIT = 0
    }

    private val cachedItemsMap: MutableMap<Long, GetProductTask> = mutableMapOf()

    private val eventTaskInvalidationMapper : EventTaskInvalidationMapper by inject()

    fun provideTaskForId(id: Long): GetProductTask {
        Timber.e("provideTaskFor : $id")
        return get { parametersOf(id) }

    }

    private val history = mutableListOf<Long>()

    private fun moveHistoryForId(id: Long) {
        // Removing then re-adding moves the id to the end, so history[0] stays the least recently
        // used id.
        history.remove(id)
        history.add(id)
        print()

    }

    private fun insertNewTask(id: Long, task: GetProductTask) {
        cachedItemsMap[id] = task
        eventTaskInvalidationMapper.addTaskManually(task)
        history.add(id)
        while (cachedItemsMap.keys.size >= CACHE_LIMIT) {
            val oldestId = history.removeAt(0)
            val oldestTask = cachedItemsMap.remove(oldestId)
            eventTaskInvalidationMapper.removeTaskManually(oldestTask)
        }
        print()
    }

    private val print = {
        Timber.e("history size :${history.size}")
        Timber.e("history first :${history.firstOrNull()}")
        Timber.e("history last :${history.lastOrNull()}")
    }

}
