package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import evbetra.app.speakerlouder90.services.SoundServiceLollipop
import evbetra.app.speakerlouder90.vol_util.SystemVol

object AppMethods {

    /**
     * Starts SoundServiceLollipop, which applies the stored boost and equalizer. From Android O a
     * foreground start is needed; the service calls startForeground in onStartCommand.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startSoundService(activity: Activity, systemVol: SystemVol) {
        val intent = Intent(activity, SoundServiceLollipop::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) activity.startForegroundService(intent)
        else activity.startService(intent)
    }

    fun restartService(activity: Activity, systemVol: SystemVol) {
        stopSoundService(activity)
        startSoundService(activity, systemVol)
    }

    fun stopSoundService(context: Context) {
        context.stopService(Intent(context, SoundServiceLollipop::class.java))
    }

    fun isSoundServiceRunning(context: Context): Boolean =
        isServiceRunning(context, SoundServiceLollipop::class.java)

    /**
     * True while a service of serviceClass runs in this app (getRunningServices still lists the
     * caller's own services).
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE puts no cap on the list, so a running service is never cut off the end.
        return activityManager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == serviceClass.name }
    }

    /**
     * Draws the drawable into a square bitmap of size x size pixels.
     */
    fun drawableToBitmap(drawable: Drawable, size: Int): Bitmap {
        // size must be positive, or createBitmap throws. ARGB_8888 keeps transparency at 4 bytes a
        // pixel, so a size of 512 takes 1 MiB.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // This changes the caller's drawable, which keeps these bounds afterwards.
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        return bitmap
    }
}
