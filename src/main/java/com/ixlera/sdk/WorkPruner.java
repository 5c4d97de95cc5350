/*
 * A task that asks WorkManager, for the application context, to delete the records of work that
 * has finished.
 */
package com.ixlera.sdk;

import androidx.work.WorkManager;

import com.ixlera.sdk.core.Ixlera;

public class WorkPruner extends SdkTask {

    private int code;

    public WorkPruner(int code) {
        super();
        this.code = code;
    }

    @Override
    public void execute() {
        WorkManager.getInstance(Ixlera.getApplicationContext()).pruneWork();
    }
}
