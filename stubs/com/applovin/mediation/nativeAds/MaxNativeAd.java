// Stand-in for the AppLovin MAX SDK's MaxNativeAd (not served by any registry here): the assets of
// a native ad. The stand-in SDK never loads one.
package com.applovin.mediation.nativeAds;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface MaxNativeAd {

    String getTitle();

    String getBody();

    String getAdvertiser();

    String getCallToAction();

    MaxNativeAdImage getIcon();

    MaxNativeAdImage getMainImage();

    interface MaxNativeAdImage {

        Drawable getDrawable();

        Uri getUri();
    }
}
