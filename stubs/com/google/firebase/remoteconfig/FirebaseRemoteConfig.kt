// Stand-in for the Firebase Remote Config SDK, which no registry here serves: there is no server,
// so the values are the in-app defaults that setDefaultsAsync reads from the XML resource
// (<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>), and
// fetchAndActivate completes at once with nothing new activated.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val app: FirebaseApp) {

    private val defaults = HashMap<String, String>()

    /** Every key with its value, as strings. */
    val all: Map<String, String>
        get() = HashMap(defaults)

    /** No server, so there are no fetches for the minimum interval to space out. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /**
     * Parses on the calling thread and returns a finished task, unlike Firebase, which applies the
     * defaults in the background.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = app.applicationContext.resources.getXml(resourceId)
        val read = HashMap<String, String>()
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "key" -> key = parser.nextText()
                    "value" -> value = parser.nextText()
                }
                XmlPullParser.END_TAG -> if (parser.name == "entry") {
                    if (key != null && value != null) read[key] = value
                    key = null
                    value = null
                }
            }
        }
        parser.close()
        defaults.clear()
        defaults.putAll(read)
        return Tasks.forResult(null)
    }

    /** No server: nothing is fetched, so nothing new is activated (false). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaults[key] ?: ""

    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean =
        defaults[key]?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseApp.getInstance().remoteConfig
    }
}
