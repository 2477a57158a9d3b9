/*
 * Pairs an app's name and package name with a mutable state flag.
 */
package evbetra.app.speakerlouder90.models

data class InstalledApp(
    val appName: String,
    val packageName: String,
    var state:Boolean
)
