/*
 * Bottom sheet that explains a missing permission and hands the request back to the caller as a
 * numeric code. In overlay mode, the positive button reports 1 while overlay permission is missing
 * and 2 while usage access is missing, and nothing once both are granted. In notification mode it
 * always reports 3. The negative button only dismisses. The caller can call the update methods
 * again after returning from settings to refresh the title and message.
 */
package evbetra.app.reloudly.bottomsheet

import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogOverlayPermissionBinding
import evbetra.app.speakerlouder90.services.NotificationListener
import evbetra.app.speakerlouder90.util.PermissionManagerOld

class PermissionBottomSheet(var callBack: (Int) -> Unit, var isNotification: Boolean = false, context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetShapeAppearance) {

    private lateinit var binding: DialogOverlayPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOverlayPermissionBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        setContentView(binding.root)
        binding.btnNegative.setOnClickListener {
            dismiss()
        }
        binding.btnPositive.setOnClickListener {
            // Overlay permission is checked before usage access, so at most one code is sent per
            // tap.
            if (isNotification.not()) {
                if (Settings.canDrawOverlays(context).not()) {
                    callBack(1)
                } else {
                    if (PermissionManagerOld().checkUsageAccess(binding.root.context).not()) {
                        callBack(2)
                    }
                }
            } else {
                callBack(3)
            }
        }
        // Sets the initial text for whichever mode the sheet was created in.
        if (isNotification.not())
            updatePermissionSign()
        else
            updateNotification()
    }

    fun updateNotification() {
        // Changes the text only while notification listener access is missing; otherwise the
        // layout's own text stays.
        if (ApplicationGlobal.instance.permissionManager.checkNotificationListen(
                context,
                NotificationListener::class.java
            ).not()
        ) {
            binding.tvTitle.text = context.getString(R.string.notification_permission)
            binding.tvMsg.text = context.getString(R.string.pm_notification)
        }
    }

    fun updatePermissionSign() {
        // Lets callers refresh the text before onCreate has run without touching an unset binding.
        if (::binding.isInitialized) {
            val isOverlaysGranted = Settings.canDrawOverlays(context)

            if (isOverlaysGranted.not()) {
                binding.tvTitle.text = context.getString(R.string.window_over_others)
                binding.tvMsg.text = context.getString(R.string.pm_overlay)
            } else if (PermissionManagerOld().checkUsageAccess(binding.root.context).not()) {
                binding.tvTitle.text = context.getString(R.string.uses_access_permission)
                binding.tvMsg.text = context.getString(R.string.pm_usage_access)
            }
        }

    }
}
