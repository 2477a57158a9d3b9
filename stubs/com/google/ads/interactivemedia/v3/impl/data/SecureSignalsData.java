// Stand-in for the IMA SDK's SecureSignalsData (not served by any registry here): the signals one
// adapter collected, with its versions and token.
package com.google.ads.interactivemedia.v3.impl.data;

import com.google.ads.interactivemedia.v3.api.VersionInfo;

public final class SecureSignalsData {

    public final String version;
    public final String sdkVersion;
    public final String token;
    public final String signals;

    private SecureSignalsData(String version, String sdkVersion, String token, String signals) {
        this.version = version;
        this.sdkVersion = sdkVersion;
        this.token = token;
        this.signals = signals;
    }

    public static SecureSignalsData createBy3rdPartyData(VersionInfo version, VersionInfo sdkVersion, String token, String signals) {
        return new SecureSignalsData(String.valueOf(version), String.valueOf(sdkVersion), token, signals);
    }
}
