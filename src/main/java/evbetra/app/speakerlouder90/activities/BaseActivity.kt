/*
 * Base activity for the app's screens: it inflates each subclass's view binding in onCreate, keeps
 * a connectivity receiver registered for the activity's lifetime, and installs shared callbacks in
 * the Utils object that the network and purchase code call back into. Billing managers live in the
 * companion, so every screen shares them. appRockSubs creates the one-time product manager, then
 * fetches remote config and passes ad unit ids and ad frequency counts to AdMobUtil and
 * AppLovinUtils. On each resume it re-derives premium state from the managers and hands it to
 * updatePremium, while the toolbar helpers drive a floating bubble toggle that needs overlay and
 * usage access and is stored under floating_widget_state.
 */
package evbetra.app.speakerlouder90.activities

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bratetia.approck.lib.Utils
import com.bratetia.approck.lib.admob.AdMobUtil
import com.bratetia.approck.lib.iap.InAppManager
import com.bratetia.approck.lib.util.ConnectionReceiver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSource

import evbetra.app.reloudly.inappupdate.UpdateManager
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.PermissionManagerOld
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.util.UnityAdsManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemVol

/**
 * Subclasses supply className, which is used as the log tag, and getViewBinding, which onCreate
 * calls once before setContentView.
 */
abstract class BaseActivity<viewBinding : ViewBinding> : AppCompatActivity() {
    companion object {
        /**
         * Shared by every activity instance: inAppManager handles the one-time purchase and
         * inAppSubs the subscriptions; both stay null until appRockSubs and the purchase callback
         * in onResume create them.
         */
        var inAppManager: InAppManager? = null
        var inAppSubs: InAppManager? = null
        var unityAds: UnityAdsManager? = null
    }

    /**
     * These come from the application singleton, so they exist before onCreate and are the same
     * objects in every activity.
     */
    protected val sharedPrefManager: SharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    protected val permissionManager: PermissionManagerOld = ApplicationGlobal.instance.permissionManager
    protected val firebaseRemoteConfig: FirebaseRemoteConfig = ApplicationGlobal.instance.firebaseRemoteConfig

    protected val systemVol:SystemVol = ApplicationGlobal.instance.systemVolume
    protected val systemBoost:SystemBoost = ApplicationGlobal.instance.systemBoost

    /**
     * Built on first access rather than at construction, and bound to this activity instance.
     */
    val updateManager: UpdateManager by lazy {
        UpdateManager.builder(this).mode(0)
    }

    protected abstract var className: String
    abstract fun getViewBinding(): viewBinding

    fun firebaseEvent(name:String,bundle:Bundle?=null){
        ApplicationGlobal.instance.firebaseAnalytics.logEvent(name,bundle)
    }

    lateinit var binding: viewBinding
        protected set

    private val connectionReceiver = ConnectionReceiver()

    /**
     * Writes to logcat at error level and mirrors the same text into the Crashlytics log, prefixed
     * with E/ and the class tag, so it appears alongside crash reports.
     */
    fun log(msg: String, e: Throwable? = null) {
        Log.e(className, msg, e)
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/${className}: $msg")
    }

    /**
     * Called from onResume and from the purchase callback; the base class only logs, and
     * subclasses override it to react to the premium state.
     */
    open fun updatePremium(isEnabled: Boolean) {
        log("updatePremium : isEnabled = $isEnabled")
    }

    /**
     * Lets code that may run before onCreate check first, because reading a lateinit property
     * before it is set throws.
     */
    fun isBindingInitialized():Boolean{
        return this::binding.isInitialized
    }

    protected fun isPremium():Boolean{
        // Premium comes from a purchase only: either purchase check reports it, and a null manager
        // counts as not purchased.
        return inAppManager?.isPurchased() == true || inAppSubs?.isPurchased() == true
    }

    protected fun appRockAds(){
        AdMobUtil.adMobIds.interstitialId = firebaseRemoteConfig.getString("inter_ad_id")
        AdMobUtil.adMobIds.interstitialIdSplash = firebaseRemoteConfig.getString("inter_splash_ad_id")
        AdMobUtil.adMobIds.bannerId = firebaseRemoteConfig.getString("banner_ad_id")
        AdMobUtil.adMobIds.nativeId = firebaseRemoteConfig.getString("native_ad_id")

        AppLovinUtils.appLovinIds.interstitialId = "YOUR_APPLOVIN_INTERSTITIAL_ID"
        AppLovinUtils.appLovinIds.nativeId = "YOUR_APPLOVIN_NATIVE_ID"
        AppLovinUtils.appLovinIds.bannerId = "YOUR_APPLOVIN_BANNER_ID"

        // A key missing from remote config reads as 0 and is replaced by a default:
        // ad_button_click = 0 becomes 3 and tab_count = 0 becomes 1000, while a configured 5 stays
        // 5.
        var adButtonClick = firebaseRemoteConfig.getLong("ad_button_click").toInt()
        var adScreenOpen = firebaseRemoteConfig.getLong("ad_screen_open").toInt()
        var tabCount = firebaseRemoteConfig.getLong("tab_count").toInt()

        adButtonClick = if(adButtonClick == 0) 3 else adButtonClick
        adScreenOpen = if(adScreenOpen == 0) 3 else adScreenOpen
        tabCount = if(tabCount == 0) 1000 else tabCount

        // Both ad libraries receive the same three counts; AdMob also takes the app's pink colour.
        AdMobUtil.setUp(this,adButtonClick,adScreenOpen,tabCount,ContextCompat.getColor(this,R.color.app_pink))
        AppLovinUtils.setUp(this,adButtonClick,adScreenOpen,tabCount)
    }

    protected fun appRockSubs(){
        // Because inAppManager is static, this early return keeps the billing client from being
        // set up more than once per process.
        if(inAppManager!=null){
            return
        }
        inAppManager = InAppManager("YOUR_PLAY_BILLING_PUBLIC_KEY", arrayListOf("com.smoothmobile.loudvolumeboost.lifetimepass"),"inapp")
        inAppManager?.setUpBillingClient(this)
        Utils.firebaseEventCallback = { name, bundle ->
            ApplicationGlobal.instance.firebaseAnalytics.logEvent(name,bundle)
        }

        // Ad ids are read from remote config, so appRockAds runs only after the fetch settles,
        // whatever its outcome.
        firebaseRemoteConfigFetch{
            appRockAds()
        }
    }

    /**
     * callBack runs from the complete listener and again from whichever of the success, failure or
     * cancel listeners also fires, so callers should expect it more than once per fetch.
     */
    fun firebaseRemoteConfigFetch(callBack:()->Unit){
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                callBack()
                log("onCreate : addOnCompleteListener : isSuccessful = ${task.isSuccessful} : all = ${firebaseRemoteConfig.all}")
            }.addOnSuccessListener {result->
                callBack()
                log("onCreate : addOnSuccessListener : result = $result")
            }.addOnFailureListener {
                callBack()
                log("onCreate : addOnFailureListener : message = ${it.message}",it)
            }.addOnCanceledListener {
                callBack()
                log("onCreate : addOnCanceledListener")
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate")

        // Binding is assigned here; any access to it before this point throws.
        binding = getViewBinding()
        setContentView(binding.root)

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Each activity registers its own receiver on onCreate and unregisters it on onDestroy;
        // the listener below is static, so the most recently created activity replaces any
        // earlier one.
        registerReceiver(connectionReceiver, filter)
        ConnectionReceiver.setInternetListener(object :
            ConnectionReceiver.ReceiverListener {
            override fun onNetworkChange(isConnected: Boolean) {
                // On reconnect, this closes any dialog that Utils left open and runs appRockSubs
                // if billing was never set up; any exception is logged as an analytics event named
                // by its message.
                if (isConnected) {
                    try {
                        Utils.alertDialog?.dismiss()
                        Utils.alertDialog = null

                        if(inAppManager==null){
                            appRockSubs()
                        }
                    } catch (e: Exception) {
                        firebaseEvent(e.message?:"",null)
                    }
                }
            }

        })

        // Reassigned on every create, so the lambda holds the most recently created activity; it
        // does nothing while inAppSubs is null.
        Utils.buySubscription = {
            inAppSubs?.purchase(this,it)
        }
    }

    override fun onDestroy() {
        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(connectionReceiver)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        IronSource.onResume(this)

        // Re-read on every resume, so returning from another screen reflects purchases made there.
        updatePremium(isPremium())

        // Reassigned on each resume, so the activity in the foreground gets the result. A true
        // result goes straight to updatePremium. The first false disconnects the one-time manager
        // and sets up a subscription manager for week, month and year products. A later false,
        // with that manager present, calls updatePremium(false).
        Utils.purchaseCallback = {
            if(it){
                updatePremium(it)
            }else{
                if(inAppSubs == null){
                    inAppManager?.disconnectConnection()
                    inAppSubs = InAppManager("YOUR_PLAY_BILLING_PUBLIC_KEY", arrayListOf("week_subs","month_subs","year_subs"),"subs")
                    inAppSubs?.setUpBillingClient(this)
                }else{
                    updatePremium(it)
                }
            }
        }
    }

    // Floating bubble state shown by the home screens' toolbar button.
    private var isChecked: Boolean = false

    /**
     * Wires the toolbar buttons the home screens share: floating bubble, remove ads, settings,
     * record audio and the cross-promo link.
     */
    protected fun setUpToolbar(
        btnFloatingBubble: View,
        btnRemoveAds: View,
        btnSetting: View,
        btnRecordAudio: View,
        ivCrossPromo: ImageView
    ) {
        btnFloatingBubble.setOnClickListener {
            floatingBubble()
        }

        btnRemoveAds.setOnClickListener {
            // SubscriptionScreenActivity reads these static fields, so they must be set before it starts.
            // inAppSubs may be null, in which case purchaseModel is null.
            SubscriptionScreenActivity.purchaseModel = inAppSubs?.allProductList
            SubscriptionScreenActivity.selectedSubs =
                firebaseRemoteConfig.getString("selected_subs")
            startActivity(
                Intent(
                    this@BaseActivity,
                    SubscriptionScreenActivity::class.java
                )
            )
        }
        btnSetting.setOnClickListener {
            startActivity(Intent(this@BaseActivity, SettingActivity::class.java))
        }
        btnRecordAudio.setOnClickListener {
            startActivity(Intent(this@BaseActivity, RecordAudioActivity::class.java))
        }
        // Glide loads the animated drawable into the cross-promo image, cropped to fill it.
        Glide.with(ivCrossPromo)
            .load(R.drawable.animated_gif_yellow)
            .apply(RequestOptions().centerCrop())
            .into(ivCrossPromo)
        ivCrossPromo.setOnClickListener {
            firebaseEvent("click_promo_button")
            // The link and package are read from remote config at click time, so a newer fetch
            // changes the target without a restart.
            val crossPromoLink =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("floating_button_link")
            val crossPromoPkg =
                ApplicationGlobal.instance.firebaseRemoteConfig.getString("app_id")
            Utils.openPlayStore(this, crossPromoLink, crossPromoPkg)
        }
    }

    /**
     * Shows the floating bubble state on the toolbar button.
     */
    protected open fun showFloatingWidget(isChecked: Boolean) {
    }

    // Request codes: 101 = overlay permission, 102 = usage access
    private val permissionCallback =
        object : PermissionManagerOld.PermissionCallback {
            // A granted overlay permission (101) chains into the usage-access request and passes
            // this same callback, so its 102 result comes back here too; when that request returns
            // true, the service restarts at once.
            override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
                log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
                when (requestCode) {
                    101 -> {
                        if (grantResult) {
                            if (permissionManager.requestUsageAccess(
                                    this@BaseActivity,
                                    getString(R.string.pm_usage_access),
                                    102,
                                    this
                                )
                            ) {
                                AppMethods.restartService(this@BaseActivity, systemVol)
                                updateFloatingWidget()
                            }
                        }
                    }

                    102 -> {
                        if (grantResult) {
                            AppMethods.restartService(this@BaseActivity, systemVol)
                            updateFloatingWidget()
                        }
                    }
                }
            }
        }

    /**
     * Meant for subclasses to call when resuming. After refreshing the toggle, if overlay is
     * granted but usage access is not, it requests usage access; on an immediate true return, it
     * stores the current toggle and starts the sound service if the toggle is on.
     */
    protected fun floatingBubbleOnResume() {
        updateFloatingWidget()

        if (permissionManager.run { checkOverlayPermission(this@BaseActivity) } &&
            !permissionManager.run { checkUsageAccess(this@BaseActivity) }
        ) {
            if (permissionManager.requestUsageAccess(
                    this,
                    getString(R.string.pm_usage_access),
                    102,
                    permissionCallback
                )
            ) {
                sharedPrefManager.putBoolean("floating_widget_state", isChecked)
                if (isChecked) {
                    AppMethods.startSoundService(this, systemVol)
                }
                firebaseEvent("allow_permission_to_float")
            }
        }
    }

    /**
     * Toggles only when both request calls return true; otherwise the flip is skipped and
     * permissionCallback handles the grant later. Example: bubble off and both permissions granted
     * gives isChecked = true, which is saved, the service starts, and updateFloatingWidget then
     * re-reads the state.
     */
    private fun floatingBubble() {
        if (permissionManager.requestOverlayPermission(
                this,
                getString(R.string.pm_overlay),
                101,
                permissionCallback
            )
        ) {
            if (permissionManager.requestUsageAccess(
                    this,
                    getString(R.string.pm_usage_access),
                    102,
                    permissionCallback
                )
            ) {
                isChecked = !isChecked
                sharedPrefManager.putBoolean("floating_widget_state", isChecked)
                if (isChecked) {
                    AppMethods.startSoundService(this, systemVol)
                }
                firebaseEvent("allow_permission_to_float")
            }
        }
        // Runs even when permissions were missing, so the button always shows the derived state.
        updateFloatingWidget()
    }

    private fun updateFloatingWidget() {
        log("updateFloatingWidget")
        // On only if both permissions hold, the saved flag (default true) is set and the sound
        // service is running. Example: permissions granted, flag never saved and service stopped
        // gives false.
        isChecked = if (permissionManager.run { checkOverlayPermission(this@BaseActivity) } &&
            permissionManager.run { checkUsageAccess(this@BaseActivity) }
        ) {
            sharedPrefManager.getBoolean("floating_widget_state", true) &&
                    AppMethods.isSoundServiceRunning(this)
        } else {
            false
        }
        // Only true is written back; false leaves the stored flag unchanged, so a stopped service
        // does not clear the saved choice.
        if (isChecked) {
            sharedPrefManager.putBoolean("floating_widget_state", isChecked)
        }
        showFloatingWidget(isChecked)
    }
}
