package evbetra.app.speakerlouder90.util

import android.Manifest
import android.os.Build

object Constants {

    object Permissions {
        /**
         * Asked for on the permission screen before the home screen: recording audio, and from
         * Android 13 posting the sound service's notification.
         */
        val PERMISSIONS_CAMERA: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS
            ) else arrayOf(Manifest.permission.RECORD_AUDIO)
    }
}
