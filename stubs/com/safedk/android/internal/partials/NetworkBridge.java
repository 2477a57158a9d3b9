// Stand-in for SafeDK's NetworkBridge (the SafeDK SDK is not served by any registry here): the
// table of followed connections and the WebView URL log.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkBridge {

    /** Tracking streams by the connection they follow. */
    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();

    public static void logWebviewLoadURLRequest(String sdkPackage, WebView webView, String url) {
        Logger.d("SafeDKNetwork", sdkPackage + " WebView loads " + url);
    }
}
