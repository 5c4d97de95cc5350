/*
 * Checks whether the calling process or the app itself holds the INTERNET permission, and returns
 * the answer wrapped in a Future.
 */
package com.ixlera.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class PermissionCheckTask {

    public Future<Boolean> execute(final Context context) {
        FutureTask<Boolean> task = new FutureTask<>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
            }
        });
        // run() executes the check on the calling thread before returning, so the returned Future
        // is already complete and get() does not block.
        task.run();
        return task;
    }
}
