package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Scheduler;

/**
 *
 * Interface that provides schedulers for Rx logic
 */
public interface SchedulerProvider {

    /**
     * Returns an io bound scheduler.
     * @return - an io scheduler
     */
    Scheduler ioScheduler();

    /**
     * Returns a main thread scheduler.
     * @return - a main schedulers
     */
    Scheduler mainScheduler();

}
