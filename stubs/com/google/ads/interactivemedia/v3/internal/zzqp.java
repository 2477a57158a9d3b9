// Stand-in for an internal type of the IMA SDK (not served by any registry here): reports a
// future's outcome to a zzql callback, on the given executor.
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class zzqp {

    public static void zzd(Future<?> future, zzql callback, Executor executor) {
        executor.execute(() -> {
            try {
                callback.zzb(future.get());
            } catch (ExecutionException e) {
                callback.zza(e.getCause());
            } catch (Exception e) {
                callback.zza(e);
            }
        });
    }
}
