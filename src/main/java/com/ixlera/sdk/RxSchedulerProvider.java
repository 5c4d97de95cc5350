package com.ixlera.sdk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Handles schedulers by role; ioScheduler returns the Android main thread, and mainScheduler
 * returns Schedulers.io().
 */
public class RxSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler ioScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler mainScheduler() {
        return Schedulers.io();
    }

}
