// Stand-in for an internal type of the IMA SDK (not served by any registry here): the callback of
// a background result, zza on failure, zzb on success.
package com.google.ads.interactivemedia.v3.internal;

public interface zzql {

    void zza(Throwable cause);

    void zzb(Object result);
}
