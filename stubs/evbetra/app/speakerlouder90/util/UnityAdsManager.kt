// Stand-in for the Unity Ads manager (its code is missing, and the Unity Ads SDK is not served
// here): the app only declares a slot for one and never creates it.
package evbetra.app.speakerlouder90.util

class UnityAdsManager
