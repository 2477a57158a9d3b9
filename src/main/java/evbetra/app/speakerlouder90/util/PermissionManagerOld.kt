/*
 * Checks and requests Android permissions: runtime permissions through ActivityCompat or a
 * Fragment, and special access (usage stats, notification listener, drawing over other apps) that
 * the user must switch on in system settings. Each special-access request method first calls its
 * matching check method and returns true at once when access is already granted. Otherwise it
 * shows CommonMethods.permissionDialog, where one action opens the settings screen with
 * startActivityForResult under the caller's requestCode and the other reports false through
 * PermissionCallback. The class keeps no state, and the results of runtime requests arrive in the
 * activity's or fragment's onRequestPermissionsResult, not here.
 */
package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import evbetra.app.speakerlouder90.R

class PermissionManagerOld {

    /**
     * Callers implement this to learn that a special-access dialog was declined; the code here
     * only ever passes false, together with the requestCode given to the request method.
     */
    interface PermissionCallback {
        fun onRequestPermissionsResult(requestCode: Int, grantResult: Boolean)
    }

    /**
     * Returns true only for PERMISSION_GRANTED, so a denied permission gives false.
     */
    private fun checkPermission(context: Context, permission: String): Boolean {
        return (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }

    // Only sends the user to the app settings when no permission can be asked for with a rationale anymore
    private fun openSettingDialog(activity: Activity, msg: String, permissions: Array<String>) {
        // If any permission can still show a rationale, the normal request dialog can still
        // appear, so the method returns without a settings dialog. Example: for [CAMERA,
        // RECORD_AUDIO] where only CAMERA returns true, the loop breaks at CAMERA and nothing is
        // shown.
        var is_allowed = false
        for (p in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                is_allowed = true
                break
            }
        }
        if (is_allowed)
            return
        AlertDialog.Builder(activity)
            .setMessage(msg)
            .setPositiveButton(
                activity.getString(R.string.settings)
            ) { dialog, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI picks this app's own details page in system settings.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            .setNegativeButton(activity.getString(R.string.not_now), null)
            .create()
            .show()
    }

    /**
     * Usage stats access is an app-op rather than a runtime permission, so checkSelfPermission
     * cannot see it, and the mode is read from AppOpsManager for this app's uid and package.
     */
    fun checkUsageAccess(context: Context): Boolean {
        var allowed = false
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                appOpsManager?.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName
                )
            else
                appOpsManager?.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName
                )
            // A null AppOpsManager leaves mode null, which is not equal to MODE_ALLOWED, so the
            // result is false, as it is for MODE_IGNORED or MODE_DEFAULT.
            allowed = (mode == AppOpsManager.MODE_ALLOWED)
        } catch (_: PackageManager.NameNotFoundException) {
        }
        return allowed
    }

    fun checkNotificationListen(context: Context, serviceClass: Class<*>): Boolean {
        val cn = ComponentName(context, serviceClass)
        // The secure setting lists the enabled listener components as flattened names, so the
        // check looks for this service's flattened ComponentName inside that string.
        val flat = Settings.Secure.getString(
            context.contentResolver,
            "enabled_notification_listeners"
        )
        // A null setting means no listener has been enabled, and the method returns false.
        return flat != null && flat.contains(cn.flattenToString())
    }

    fun checkOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    fun requestNotificationListen(
        activity: Activity,
        msg: String,
        requestCode: Int,
        serviceClass: Class<*>,
        permissionCallback: PermissionCallback
    ): Boolean {
        // The returned value is the state before any dialog, because granting happens later in
        // settings and is only seen when the caller checks again, for example in onActivityResult.
        val isAllowed = checkNotificationListen(activity, serviceClass)
        if (!isAllowed) {
            val str = activity.getString(R.string.notification_permission)
            CommonMethods.permissionDialog(activity, str, msg,
                false, {
                    val intent =
                        Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    // The requestCode travels with the intent so that onActivityResult can tell
                    // which settings screen has returned.
                    activity.startActivityForResult(intent, requestCode)
                }, {
                    permissionCallback.onRequestPermissionsResult(requestCode, false)
                })
        }
        return isAllowed
    }

    fun requestOverlayPermission(
        activity: Activity,
        msg: String,
        requestCode: Int,
        permissionCallback: PermissionCallback
    ): Boolean {
        val isAllowed = checkOverlayPermission(activity)
        if (!isAllowed) {
            val str = activity.getString(R.string.window_over_others)
            CommonMethods.permissionDialog(activity, str, msg,
                false, {
                    val intent = Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.packageName)
                    )
                    activity.startActivityForResult(intent, requestCode)
                }, {
                    permissionCallback.onRequestPermissionsResult(requestCode, false)
                }
            )
        }
        return isAllowed
    }

    fun requestPermissions(
        context: Activity,
        permissionList: Array<String>?,
        requestCode: Int?
    ): Boolean {
        // A null permissionList behaves like an empty one and returns true, and a null requestCode
        // is sent as 0. Only the missing permissions are requested: for [A, B] with A granted,
        // only B is asked for and the method returns false.
        val deniedArray = ArrayList<String>()
        permissionList?.forEach {
            if (!checkPermission(context, it)) {
                deniedArray.add(it)
            }
        }
        if (deniedArray.isEmpty()) return true
        else {
            ActivityCompat.requestPermissions(
                context,
                deniedArray.toTypedArray(),
                requestCode ?: 0
            )
            return false
        }
    }

    fun requestPermissions(
        context: Activity,
        fragment: Fragment,
        permissionList: Array<String>,
        requestCode: Int
    ): Boolean {
        val deniedArray = ArrayList<String>()
        permissionList.forEach {
            if (!checkPermission(context, it)) {
                deniedArray.add(it)
            }
        }
        if (deniedArray.isEmpty()) return true
        else {
            // The request goes through the fragment so that its onRequestPermissionsResult
            // receives the answer, while the Activity is used only for the grant checks.
            fragment.requestPermissions(
                deniedArray.toTypedArray(),
                requestCode
            )
            return false
        }
    }

    fun requestUsageAccess(
        activity: Activity,
        msg: String,
        requestCode: Int,
        permissionCallback: PermissionCallback
    ): Boolean {
        val isAllowed = checkUsageAccess(activity)
        if (!isAllowed) {
            val str = activity.getString(R.string.uses_access_permission)
            CommonMethods.permissionDialog(activity, str, msg,
                false, {
                    // Opens the system screen where the user grants usage stats access.
                    val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                    activity.startActivityForResult(intent, requestCode)
                }, {
                    permissionCallback.onRequestPermissionsResult(requestCode, false)
                })
        }
        return isAllowed
    }

    fun checkPermissions(
        activity: Activity,
        permissionList: Array<String>,
        msg: String = "",
        showDialog: Boolean = true
    ): Boolean {
        // Every permission is checked without stopping early, and any single missing one makes the
        // result false.
        var permission_granted = true
        permissionList.forEach {
            if (!checkPermission(activity, it)) {
                permission_granted = false
            }
        }
        // The settings dialog is offered only when something is missing and showDialog is true,
        // and openSettingDialog may still show nothing when a rationale is possible. msg defaults
        // to an empty string.
        if (!permission_granted && showDialog) {
            openSettingDialog(activity, msg, permissionList)
        }
        return permission_granted
    }
}
