// Stand-in for an internal type of the IMA SDK (not served by any registry here): an executor that
// runs a task and hands back its future.
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Executor;

public final class zzrd implements Executor {

    private final ExecutorService executor;

    zzrd(ExecutorService executor) {
        this.executor = executor;
    }

    public <V> Future<V> zza(Callable<V> task) {
        return executor.submit(task);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
