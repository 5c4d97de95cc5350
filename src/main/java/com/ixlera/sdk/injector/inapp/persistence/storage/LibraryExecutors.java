/*
 * Lazily creates one shared instance holding a single-thread executor. Tasks passed to diskIO
 * therefore run one at a time, in the order they were submitted.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LibraryExecutors {

    private static LibraryExecutors instance;

    private final Executor diskIO = Executors.newSingleThreadExecutor();

    /**
     * synchronized stops two threads from creating separate instances, which would give two disk
     * threads.
     */
    public static synchronized LibraryExecutors getInstance() {
        if (instance == null) {
            instance = new LibraryExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
