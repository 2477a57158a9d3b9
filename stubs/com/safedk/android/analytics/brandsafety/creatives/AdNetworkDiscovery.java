// Stand-in for SafeDK's AdNetworkDiscovery (the SafeDK SDK is not served by any registry here):
// an ad network's entry with its configuration.
package com.safedk.android.analytics.brandsafety.creatives;

public class AdNetworkDiscovery {

    private final AdNetworkConfiguration configuration = new AdNetworkConfiguration();

    public AdNetworkConfiguration d() {
        return configuration;
    }
}
