/*
 * Runs the launch screen and decides which screen opens next. Once remote config has been fetched,
 * it waits three seconds, checks connectivity, then polls once a second until premium status or
 * the subscription billing client is ready. It routes to VideoActivity on a first install,
 * otherwise to the subscription screen or to the home or permission screen, showing a splash
 * interstitial first for non-premium users. The flags and jobs in the companion object, plus
 * isDelayDone, coordinate this flow with onPause and onResume.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bratetia.approck.lib.Utils
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.databinding.ActivitySplashBinding
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.Constants
import evbetra.app.speakerlouder90.util.PermissionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A splash activity that appears when the app starts.
 * It waits for remote config and billing, then moves on to the next screen.
 */
class StartActivity : BaseActivity<ActivitySplashBinding>() {
    companion object {
        var isSplashEnd = false
        var isTabCountEnable = false
        private var job: Job? = null
        private var jobIsSplashOpen: Job? = null
    }

    /**
     * Set only after the three-second post-config delay. Both onResume and the polling loop wait
     * on it, so navigation cannot begin before checkNetwork and ad setup have run.
     */
    var isDelayDone = false
    override var className = "SplashActivity"
    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * The next screen is resolved before the connectivity check. When online, any shared alert
     * dialog is dismissed and appRockSubs runs. When offline on Android 12 and above, it navigates
     * at once; on older versions it shows internetDialog and navigates from that dialog's
     * callback.
     */
    fun checkNetwork() {
        val nextScreen: Class<out BaseActivity<*>> =
            if (permission()) NewHomeActivity::class.java else PermissionActivity::class.java

        // Defaults to true when the key is absent, so a fresh install opens VideoActivity first.
        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)

        Utils.hasInternetConnection(this) { isNetwork: Boolean ->
            if (isNetwork) {
                Utils.alertDialog?.dismiss()
                Utils.alertDialog = null
                appRockSubs()
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (isFirst) startActivity(
                                Intent(
                                    this@StartActivity,
                                    VideoActivity::class.java
                                )
                            )
                            else startActivity(Intent(this@StartActivity, nextScreen))

                            finishAffinity()
                        } else {
                            isSplashEnd = false
                            CommonMethods.internetDialog(this@StartActivity) {
                                if (isFirst) startActivity(
                                    Intent(
                                        this@StartActivity,
                                        VideoActivity::class.java
                                    )
                                )
                                else startActivity(Intent(this@StartActivity, nextScreen))
                                finishAffinity()
                            }
                        }
                    }


                }
            }
        }
    }

    /**
     * Checks in priority order: a first install opens VideoActivity; otherwise, if the remote
     * subs_screen flag is on and getSubsScreenPeriod accepts the visibility count, the
     * subscription screen opens with from_splash set; otherwise nextScreen opens.
     */
    fun gotoNext(isFirst: Boolean, nextScreen: Class<out BaseActivity<*>>) {

        val subsScreenReach: Boolean =
            firebaseRemoteConfig.getBoolean("subs_screen")

        val count =
            firebaseRemoteConfig.getLong("subs_screen_visibility_count")
        // These static fields are set before the subscription screen starts, so it can read the
        // product list and the remotely selected plan.
        SubscriptionScreenActivity.purchaseModel = BaseActivity.inAppSubs?.allProductList
        SubscriptionScreenActivity.selectedSubs =
            firebaseRemoteConfig.getString("selected_subs")

        // The lambda captures this activity and nextScreen, and starts nextScreen whenever it is
        // invoked.
        SubscriptionScreenActivity.callback = {
            startActivity(Intent(this, nextScreen))

        }
        val intent = if (isFirst) {
            Intent(this, VideoActivity::class.java)
        } else if (subsScreenReach) {
            if (CommonMethods.getSubsScreenPeriod(
                    sharedPrefManager,
                    count
                )
            ) Intent(
                this,
                SubscriptionScreenActivity::class.java
            ).putExtra("from_splash", true) else Intent(this, nextScreen)
        } else {
            Intent(this, nextScreen)
        }
        startActivity(
            intent
        )
        // Finishes this activity and those below it in the task, so Back cannot return to the
        // splash.
        finishAffinity()
    }

    /**
     * Does its navigation on Main. Premium users skip ads, while non-premium users reach gotoNext
     * only from the splash interstitial callback.
     */
    private suspend fun next(isPremium: Boolean) {

        val nextScreen: Class<out BaseActivity<*>> =
            if (permission()) NewHomeActivity::class.java else PermissionActivity::class.java
        val isFirst = sharedPrefManager.getBoolean("is_first_install", true)
        withContext(Dispatchers.Main) {
            if (isPremium) {
                if (isFirst) startActivity(Intent(this@StartActivity, VideoActivity::class.java))
                else startActivity(Intent(this@StartActivity, nextScreen))

                finishAffinity()
            } else {
                AppLovinUtils.loadInterstitialSplash(this@StartActivity) {
                    gotoNext(isFirst, nextScreen)
                }
            }
        }


    }

    /**
     * Cancels any earlier job so only one polling loop runs. After an initial one-second wait,
     * each pass does one of three things: navigates immediately for a premium user when no dialog
     * is showing; waits one more second and breaks once inAppSubs exists; or sleeps one second.
     * For example, if inAppSubs is already set, next runs after about two seconds.
     */
    fun onResumeCall() {
        job?.cancel()
        job = null

        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1 * 1000)
            // Poll once a second until premium state or the subscription billing client is ready
            while (true) {
                // A null alertDialog compares as not showing, so this branch does not need a
                // dialog to exist.
                if (isPremium() && isDelayDone && Utils.alertDialog?.isShowing != true) {
                    next(isPremium = true)
                    return@launch
                }
                if (BaseActivity.inAppSubs != null && isDelayDone) {
                    delay(1 * 1000)
                    break
                } else {
                    delay(1 * 1000)
                }
            }
            next(isPremium = isPremium())

        }
        // Marks the splash as ended six seconds after each resume; onPause cancels this job before
        // it fires.
        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
        jobIsSplashOpen = CoroutineScope(Dispatchers.IO).launch {
            delay(6000)
            withContext(Dispatchers.Main) {
                isSplashEnd = true
            }


        }
    }

    /**
     * The result depends only on the camera permission set.
     */
    private fun permission(): Boolean {
        return PermissionManager.isPermissions(
            this,
            Constants.Permissions.PERMISSIONS_CAMERA,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        log("onCreate")
        isSplashEnd = false
        firebaseEvent("splash_screen")
        // Existing billing connections are closed and cleared, so the loop waits for a fresh
        // inAppSubs instead of reusing a stale one.
        BaseActivity.inAppManager?.disconnectConnection()
        BaseActivity.inAppManager = null
        BaseActivity.inAppSubs?.disconnectConnection()
        BaseActivity.inAppSubs = null
        // The default package list is seeded only when the key is missing, so a saved selection
        // survives relaunches.
        if (!sharedPrefManager.contain("selected_packages")) {
            val list = arrayListOf<String>()
            list.add("com.google.android.youtube")
            list.add("com.whatsapp")
            list.add("com.skype.raider")
            list.add("us.zoom.videomeetings")
            list.add("com.netflix.mediaclient")
            list.add("com.spotify.music")

            sharedPrefManager.putListString(
                "selected_packages",
                list
            )

        }
        // Everything below runs inside the fetch callback, so the remote config reads see fetched
        // values.
        firebaseRemoteConfigFetch {
            AppMethods.startSoundService(this, systemVol)
            CoroutineScope(Dispatchers.IO).launch {

                delay(3 * 1000)
                withContext(Dispatchers.Main) {
                    appRockAds()
                    // Set before onResumeCall, whose loop would otherwise keep sleeping.
                    isDelayDone = true
                    checkNetwork()
                    val appOpenId = firebaseRemoteConfig.getString("app_open_ad_id")
                    // If appOpenManagerInside is null, both the id assignment and loadAppOpen are
                    // skipped.
                    ApplicationGlobal.instance.appOpenManagerInside?.adId = appOpenId
                    ApplicationGlobal.instance.appOpenManagerInside?.loadAppOpen(ApplicationGlobal.instance)
                    onResumeCall()
                }
            }
        }
    }

    override fun onDestroy() {
        isDelayDone = false
        isSplashEnd = false
        super.onDestroy()
    }

    /**
     * Cancelling here stops a backgrounded splash from navigating; onResume restarts both jobs
     * only once isDelayDone is true.
     */
    override fun onPause() {
        super.onPause()
        job?.cancel()
        job = null
        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
    }

    override fun onResume() {
        super.onResume()
        if (isDelayDone) {
            onResumeCall()

        }
    }

}
