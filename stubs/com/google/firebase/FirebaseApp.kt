// Stand-in for the Firebase core SDK (FirebaseApp), which no registry here serves: it only keeps
// the application context that the other Firebase stand-ins read their resources through.
package com.google.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {

    internal val remoteConfig by lazy { FirebaseRemoteConfig(this) }

    companion object {
        private var app: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? {
            // A new Application (a new Robolectric test) gets a new default app.
            if (app?.applicationContext !== context.applicationContext) {
                app = FirebaseApp(context.applicationContext)
            }
            return app
        }

        @JvmStatic
        fun getInstance(): FirebaseApp = app
            ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.")
    }
}
