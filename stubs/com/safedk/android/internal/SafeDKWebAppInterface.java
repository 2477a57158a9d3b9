// Stand-in for SafeDK's SafeDKWebAppInterface (the SafeDK SDK is not served by any registry here):
// it would inject its creative-tracking script into ad WebViews; with no SDK nothing is injected.
package com.safedk.android.internal;

import android.webkit.WebView;

public final class SafeDKWebAppInterface {

    public static void a(String sdkPackage, WebView webView, String content) {
    }
}
