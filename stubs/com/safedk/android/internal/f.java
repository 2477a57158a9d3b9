// Stand-in for SafeDK's tracking input stream "f" (the SafeDK SDK is not served by any registry
// here): a stream that follows an HTTP download. Nothing creates one without the SDK.
package com.safedk.android.internal;

import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class f extends InputStream {

    /** Stops following the connection. */
    public abstract void a();

    /** Starts following the connection. */
    public abstract void a(HttpURLConnection connection);
}
