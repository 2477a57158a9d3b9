package evbetra.app.reloudly.util

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.util.AppMethods

object AppVar {

    fun isServiceStarted(): Boolean = AppMethods.isSoundServiceRunning(ApplicationGlobal.instance)
}
