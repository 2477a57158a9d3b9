/*
 * Sets up app-wide services when the process starts and exposes them through one static instance.
 * Firebase clients, preferences, permissions and the sound controllers are built lazily on first
 * access, and the sound controllers share the same SharedPrefManager and PermissionManagerOld.
 * onCreate initializes Firebase first, then logs, publishes the instance, configures the crash
 * screen, and sets up the database and the app-open manager.
 */
package evbetra.app.speakerlouder90

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.util.Log

import androidx.work.Configuration

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger

import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.util.AppOpenManagerInside
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq
import evbetra.app.speakerlouder90.vol_util.SystemVol

class ApplicationGlobal: Application(), Configuration.Provider {

    companion object{
        /**
         * Assigned only in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationGlobal
    }

    var appOpenManagerInside: AppOpenManagerInside? = null

    //Firebase
    val firebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }
    val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * The first access sets a 10-second minimum fetch interval and loads in-app defaults from an
     * XML resource; neither async task is awaited.
     */
    val firebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10L)
                    .build())
            setDefaultsAsync(R.xml.firebase_remote_config_defaults)
        }
    }

    //Prefs, Perms
    val sharedPrefManager by lazy { SharedPrefManager(this) }
    val permissionManager by lazy { PermissionManagerOld() }

    //Sound
    val systemVolume by lazy { SystemVol(this, permissionManager) }
    val systemBoost by lazy { SystemBoost(sharedPrefManager) }
    val systemEq by lazy { SystemEq(sharedPrefManager) }

    private fun handleUncaughtException() {
    }

    private fun initCustomCrash() {
        log("initCustomCrash")
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .showErrorDetails(true)
            .trackActivities(true)
            .apply()
    }

    /**
     * Writes to logcat at error level and adds a Crashlytics breadcrumb, so it needs FirebaseApp
     * to be initialized first.
     */
    private fun log(msg: String, e: Throwable? = null) {
        Log.e("ApplicationGlobal", msg, e)
        FirebaseCrashlytics.getInstance().log("E/ApplicationGlobal: $msg")
    }

    private fun setUpOnesignal() {
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so that the base context already exists when MultiDex
        // installs.
        MultiDex.install(this)
    }

    /**
     * WorkManager picks up this configuration because the class implements Configuration.Provider.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lfeniksenia/app/speakerlouder90/ApplicationGlobal;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // Must run before log() on the next line, because log() calls Crashlytics.
        FirebaseApp.initializeApp(this)
        log("onCreate")
        // Set before AppDatabase.setup and AppOpenManagerInside, which both receive it.
        instance = this
        initCustomCrash()
        setUpOnesignal()
        AppDatabase.setup(instance)

        appOpenManagerInside = AppOpenManagerInside(instance)
    }
}
