package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import evbetra.app.speakerlouder90.R

/**
 * Runtime permissions for the Activity Result API, beside the request-code based
 * PermissionManagerOld.
 */
object PermissionManager {

    /**
     * Held by the singleton until replaced, so they keep alive whatever they capture; each setter
     * replaces the earlier callback.
     */
    private var openPermissionDialog: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    /**
     * Called whenever this manager opens one of its dialogs.
     */
    fun setOpenPermissionDialog(callback: () -> Unit) {
        openPermissionDialog = callback
    }

    /**
     * Called when the user closes a dialog without going to the settings.
     */
    fun setOnCancel(callback: () -> Unit) {
        onCancel = callback
    }

    fun isPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads the result of a permission request. On a refusal it explains why (msg) while the
     * system can still ask again, and otherwise offers the app's settings page through
     * settingsLauncher, as the only place a permanently refused permission can be granted.
     */
    fun isPermissions(
        activity: Activity,
        result: Map<String, Boolean>,
        msg: String,
        settingsLauncher: ActivityResultLauncher<Intent>
    ): Boolean {
        val refused = result.filterValues { !it }.keys
        // An empty result also returns true, because nothing in it was refused.
        if (refused.isEmpty()) return true
        // After a refusal with "don't ask again", this is false for every refused permission, and
        // only the settings page is left.
        val canAskAgain = refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val builder = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.permission_required))
            .setMessage(msg)
            .setCancelable(false)
        if (canAskAgain) {
            builder.setPositiveButton(activity.getString(R.string.ok)) { _, _ -> onCancel?.invoke() }
        } else {
            builder.setPositiveButton(activity.getString(R.string.settings)) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                settingsLauncher.launch(intent)
            }.setNegativeButton(activity.getString(R.string.not_now)) { _, _ -> onCancel?.invoke() }
        }
        builder.show()
        openPermissionDialog?.invoke()
        // Always false once a dialog is shown; a grant made in settings arrives through
        // settingsLauncher's result.
        return false
    }
}
