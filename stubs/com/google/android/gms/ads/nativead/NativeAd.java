// Stand-in for the Google Mobile Ads SDK's NativeAd (not served by any registry here): a loaded
// native ad. The stand-in never loads one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();
}
