// Stand-in for an internal type of the IMA SDK (not served by any registry here): wraps an
// ExecutorService as a zzrd.
package com.google.ads.interactivemedia.v3.internal;

import java.util.concurrent.ExecutorService;

public final class zzri {

    public static zzrd zza(ExecutorService executor) {
        return new zzrd(executor);
    }
}
