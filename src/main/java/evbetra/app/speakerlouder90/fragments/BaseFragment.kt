/*
 * Provides a base fragment that gives subclasses the app-wide managers from ApplicationGlobal,
 * logging to Logcat and Crashlytics, analytics events and a chain of permission prompts.
 * onActivityResult turns request codes 101 to 104 into a fresh check of the matching permission
 * and passes the result to a callback. That callback moves from overlay (101) to usage access
 * (102) to the notification listener (103). On every resume the fragment works out premium status
 * from BaseActivity's purchase managers and hands it to the overridable updatePremium.
 */
package evbetra.app.speakerlouder90.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.BaseActivity
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.AppMethods
import evbetra.app.speakerlouder90.util.PermissionManagerOld

open class BaseFragment : Fragment() {
    companion object {
        /**
         * Kept in the companion, so a single value is shared by every instance of every subclass.
         */
        var isOnCreate = false
    }

    /**
     * These are read from ApplicationGlobal.instance when each fragment is constructed, so that
     * instance must already exist by then.
     */
    val sharedPrefManager = ApplicationGlobal.instance.sharedPrefManager
    val permissionManager = ApplicationGlobal.instance.permissionManager
    val systemVol = ApplicationGlobal.instance.systemVolume
    val systemBoost = ApplicationGlobal.instance.systemBoost
    val systemEq = ApplicationGlobal.instance.systemEq

    /**
     * Subclasses override this tag so that log lines name the real fragment.
     */
    open var className = "BaseFragment"

    /**
     * Built only the first time a 104 result arrives; results for code 104 are handed to this
     * instance's callback.
     */
    private val musicFragment by lazy { MusicFragment() }

    private val permissionCallback = object : PermissionManagerOld.PermissionCallback {
        override fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean) {
            log("onRequestPermissionsResult : requestCode = $requestCode : grantResult = $grantResult")
            when (requestCode) {
                // A 101 result reports the overlay permission; granting it leads on to usage
                // access, and refusing it skips straight to the notification listener.
                101 -> {
                    if (grantResult) {
                        // If usage access is already granted, step 102 runs right away (the service
                        // restart, then the notification listener); otherwise its result comes
                        // back later as 102.
                        if (permissionManager.requestUsageAccess(
                                requireActivity(),
                                getString(R.string.pm_usage_access),
                                102,
                                this
                            )
                        ) {
                            onRequestPermissionsResult(102, true)
                        }
                    } else {
                        // A refused overlay skips both the usage-access prompt and the service
                        // restart.
                        permissionManager.requestNotificationListen(
                            requireActivity(),
                            getString(R.string.pm_notification),
                            103,
                            NotificationListener::class.java,
                            this
                        )
                    }
                }
                102 -> {
                    if (grantResult) {
                        // The service is restarted only when usage access was granted, but the
                        // notification-listener prompt follows either way.
                        AppMethods.restartService(requireActivity(), systemVol)
                    }
                    permissionManager.requestNotificationListen(
                        requireActivity(),
                        getString(R.string.pm_notification),
                        103,
                        NotificationListener::class.java,
                        this
                    )
                }
                103 -> {
                    // Each refusal of the notification listener raises the stored count by one,
                    // for example from 2 to 3.
                    if (!grantResult) {
                        sharedPrefManager.putInt(
                            "start_permission_count",
                            sharedPrefManager.getInt("start_permission_count") + 1
                        )
                    }
                }
            }
        }
    }

    fun allPermissions() {

    }

    /**
     * The default only logs; subclasses override it to react to the status computed in onResume.
     */
    open fun updatePremium(isEnabled: Boolean) {
        log("updatePremium: $isEnabled")
    }

    /**
     * A null manager makes its comparison with true false, so the user counts as premium only if
     * the one-time purchase or the subscription reports purchased.
     */
    private fun isPremium(): Boolean {
        return with(BaseActivity) {
            (inAppManager?.isPurchased() == true) || (inAppSubs?.isPurchased() == true)
        }
    }

    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        ApplicationGlobal.instance.firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     * Every message is logged at error level, and the Crashlytics copy is prefixed "E/" plus the
     * tag.
     */
    fun log(msg: String, e: Throwable? = null) {
        Log.e(className, msg, e)
        ApplicationGlobal.instance.firebaseCrashlytics.log("E/$className: $msg")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("onActivityResult : requestCode = $requestCode : resultCode = $resultCode : data = $data")
        // resultCode is only logged; each branch re-checks the real permission state, so the
        // outcome does not depend on how the settings screen was closed.
        when (requestCode) {
            101 -> permissionCallback.onRequestPermissionsResult(
                requestCode,
                permissionManager.checkOverlayPermission(requireActivity())
            )
            102 -> permissionCallback.onRequestPermissionsResult(
                requestCode,
                permissionManager.checkUsageAccess(requireActivity())
            )
            103 -> permissionCallback.onRequestPermissionsResult(
                requestCode,
                permissionManager.checkNotificationListen(
                    requireActivity(),
                    NotificationListener::class.java
                )
            )
            // Code 104 uses the same notification-listener check but routes its result to the
            // MusicFragment callback instead of this fragment's chain.
            104 -> musicFragment.permissionCallback.onRequestPermissionsResult(
                requestCode,
                permissionManager.checkNotificationListen(
                    requireActivity(),
                    NotificationListener::class.java
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        log("onResume Base fragment")
        // Premium status is recomputed on each resume, so a purchase made elsewhere shows up when
        // the user returns.
        updatePremium(isPremium())
    }
}
