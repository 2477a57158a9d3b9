// Stand-in for the Firebase Crashlytics SDK, which no registry here serves: breadcrumbs go to the
// log (android.util.Log), nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun log(message: String) {
        Log.d("FirebaseCrashlytics", message)
    }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
