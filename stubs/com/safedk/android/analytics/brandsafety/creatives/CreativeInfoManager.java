// Stand-in for SafeDK's CreativeInfoManager (the SafeDK SDK is not served by any registry here):
// without the SDK no creative is tracked, so streams come back unwrapped and no ad network is
// known.
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public final class CreativeInfoManager {

    public static InputStream a(String sdkPackage, String url, InputStream stream, Map<String, List<String>> headers) {
        return stream;
    }

    public static OutputStream a(String sdkPackage, String url, OutputStream stream) {
        return stream;
    }

    public static void a(String content, String sdkPackage, WebView webView, String webViewSdkPackage) {
    }

    public static AdNetworkDiscovery f(String sdkPackage) {
        return null;
    }
}
