// Stand-in for the AppLovin MAX SDK's AppLovinSdkConfiguration (not served by any registry here):
// the configuration an initialisation reports; offline it holds nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
