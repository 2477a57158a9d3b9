// Stand-in for the app-open ad manager (its code is missing, and the ad SDK it drives is not served
// here): it keeps the ad unit id and loads no ad, so no app-open ad ever shows.
package evbetra.app.speakerlouder90.util

import android.app.Application
import android.content.Context

class AppOpenManagerInside(application: Application) {
    var adId: String = ""

    fun loadAppOpen(context: Context) {
        // Nothing loads without the SDK.
    }
}
