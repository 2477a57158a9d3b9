// Stand-in for SafeDK's AdNetworkConfiguration (the SafeDK SDK is not served by any registry
// here): an ad network's named flags, which the SDK downloads; without it none is on.
package com.safedk.android.analytics.brandsafety.creatives;

public class AdNetworkConfiguration {

    public static final String USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION = "USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION";

    public boolean b(String flag) {
        return false;
    }
}
