// Stand-in for the in-app update manager (its code is missing, and the Play in-app update API it
// drives is not served here): with no store to ask, no update is ever offered, whatever the mode.
package evbetra.app.reloudly.inappupdate

import android.app.Activity

class UpdateManager private constructor() {

    /** The update type to offer (0 flexible, 1 immediate). */
    fun mode(mode: Int): UpdateManager = this

    companion object {
        fun builder(activity: Activity) = UpdateManager()
    }
}
