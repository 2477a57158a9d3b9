/*
 * Intercepts URLConnection and WebView calls made for the com.google.ads.interactivemedia.v3
 * package. Each static method takes the receiver as its first argument, passes the URL, data or
 * stream to CreativeInfoManager and related helpers, and then makes the platform call itself.
 * urlConnectionGetInputStream and httpUrlConnectionDisconnect share NetworkBridge.a: the first
 * stores an f stream under its HttpURLConnection, and the second takes that entry out and calls
 * a() on it before disconnecting. The output-stream and WebView paths keep no state here.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class InteractiveMediaAdsNetworkBridge {

    private static final String INTERACTIVE_MEDIA_PACKAGE_NAME = "com.google.ads.interactivemedia.v3";

    /**
     * Any Throwable from the lookup or the stop is swallowed, so the real disconnect still runs. A
     * connection that urlConnectionGetInputStream never stored yields null, and nothing is
     * stopped.
     */
    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // stop the tracker
            f tracker = NetworkBridge.a.remove(connection);
            if (tracker != null) {
                tracker.a();
            }
        } catch (Throwable exception) {
        }
        // This call sits outside the try, so an exception from the real disconnect reaches the
        // caller, and so does the NullPointerException a null connection causes.
        connection.disconnect();
    }

    /**
     * A failure from the real getInputStream is logged and rethrown to the caller, so
     * CreativeInfoManager is only handed a stream that opened.
     */
    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        // The URL and the header map are read before the stream is opened, and both go to
        // CreativeInfoManager.a with it.
        String url = connection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + url);
        Map<String, List<String>> headers = connection.getHeaderFields();
        InputStream is = null;
        try {
            is = connection.getInputStream();
        } catch (Throwable exception) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + exception.getMessage());
            // Rethrowing a Throwable compiles under throws IOException because the catch variable
            // is effectively final and the try block can only raise IOException or unchecked
            // exceptions.
            throw exception;
        }
        InputStream wrappedIs = CreativeInfoManager.a(INTERACTIVE_MEDIA_PACKAGE_NAME, url, is, headers);
        // The put casts the connection to HttpURLConnection and the stream to f, so both tests are
        // needed. For example, a non-HTTP connection, or a stream returned as is, skips this
        // block, and its later disconnect finds nothing.
        if ((connection instanceof HttpURLConnection) && (wrappedIs instanceof f)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + connection + " and stream: " + wrappedIs);
            // start the tracker
            f tracker = (f)wrappedIs;
            NetworkBridge.a.put((HttpURLConnection) connection, tracker);
            tracker.a((HttpURLConnection) connection);
        }
        return wrappedIs;
    }

    /**
     * Unlike the input path, the stream is opened before the URL is read, and no headers are
     * captured. The caller gets whatever CreativeInfoManager.a returns.
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        // As on the input path, an IOException from getOutputStream reaches the caller; nothing is
        // registered for disconnect.
        OutputStream os = connection.getOutputStream();
        String url = connection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);
        return CreativeInfoManager.a(INTERACTIVE_MEDIA_PACKAGE_NAME, url, os);
    }

    public static void webviewLoadData(WebView webView, String data, String mimeType, String encoding) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadData(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        // This logs the whole data string. A null WebView fails here on toString(), before
        // anything is reported or loaded.
        Logger.d("SafeDKNetwork", "webviewLoadData invoked, WebView address : " + webView.toString() + ", data=" + data);
        CreativeInfoManager.a(INTERACTIVE_MEDIA_PACKAGE_NAME, data, webView, INTERACTIVE_MEDIA_PACKAGE_NAME);
        SafeDKWebAppInterface.a(INTERACTIVE_MEDIA_PACKAGE_NAME, webView, data);
        // The real load comes last, so if either reporting call throws, loadData never runs.
        webView.loadData(data, mimeType, encoding);
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("InteractiveMediaAdsNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/InteractiveMediaAdsNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());
        // The URL goes to NetworkBridge and SafeDKWebAppInterface on every call. It goes to
        // CreativeInfoManager.a only when the package has a discovery object with
        // USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION set.
        NetworkBridge.logWebviewLoadURLRequest(INTERACTIVE_MEDIA_PACKAGE_NAME, webView, url);

        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.f(INTERACTIVE_MEDIA_PACKAGE_NAME);
        // The null test comes first, so d() is never called when CreativeInfoManager.f returns
        // null for the package.
        if (null != adNetworkDiscovery && adNetworkDiscovery.d().b(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
            // The URL is the first argument and the package the second, the reverse of the data
            // call in webviewLoadData.
            CreativeInfoManager.a(url, INTERACTIVE_MEDIA_PACKAGE_NAME, webView, INTERACTIVE_MEDIA_PACKAGE_NAME);
        }
        SafeDKWebAppInterface.a(INTERACTIVE_MEDIA_PACKAGE_NAME, webView, url);
        webView.loadUrl(url);
    }

}
