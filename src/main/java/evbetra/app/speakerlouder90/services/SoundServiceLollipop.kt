/*
 * Runs a foreground service that applies the stored loudness boost and equalizer settings and
 * keeps a floating bubble in step with them. onCreate registers a preference listener and
 * initializes the boost and equalizer effects. If neither effect initializes, the service stops
 * itself; otherwise it applies the current values once. After that, each preference change is
 * routed by key to the boost, the equalizer or the bubble. onStartCommand posts the notification
 * that keeps the service in the foreground, and onDestroy unregisters the listener and releases
 * the effects and the bubble.
 */
package evbetra.app.speakerlouder90.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.HomeActivity
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import evbetra.app.speakerlouder90.vol_util.SystemEq

class SoundServiceLollipop : Service() {

    /**
     * The lazy properties are first touched in onCreate, when the service's context is ready; the
     * bubble shares the same preference manager and boost instance.
     */
    private val sharedPrefManager by lazy {
        SharedPrefManager(this@SoundServiceLollipop)
    }

    private val systemBoost by lazy {
        SystemBoost(sharedPrefManager)
    }

    private val systemEq by lazy {
        SystemEq(sharedPrefManager)
    }

    private val floatingBubble by lazy {
        FloatingBubble(this, sharedPrefManager, systemBoost)
    }

    /**
     * Keys not listed here are ignored; any of the five current_eq keys reapplies all bands, not
     * just the changed one.
     */
    private val sharedPrefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key: String? ->
        when (key) {
            "boost_value", "boost_limit_per", "boost_mute" -> updateBoost()
            "eq_mute", "current_eq_0", "current_eq_1", "current_eq_2", "current_eq_3", "current_eq_4" -> updateEq()
            "floating_widget_state" -> floatingBubble.update()
        }
    }

    private fun createNotificationChannel() {
        log("createNotificationChannel")
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip
        // creating one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val notificationManager = getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(
                "my_channel_0298",
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun log(msg: String, e: Throwable? = null) {
        CommonMethods.className = "SoundServiceLollipop"
        CommonMethods.log(msg,e)
    }

    var notification: NotificationCompat.Builder? = null
    private fun showNotification(flags: Int) {
        log("showNotification")

        val notificationIntent = Intent(this, HomeActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With request code 0 and the same intent, repeated calls resolve to the same
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        notification = NotificationCompat.Builder(this, "my_channel_0298")
            .setContentTitle(getString(R.string.notification_title))
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_speaker)
            .setContentIntent(pendingIntent)

        // Notification id 8 is reused on each start command, so the foreground notification is
        // replaced rather than added again.
        startForeground(8, notification!!.build())
    }

    override fun onBind(intent: Intent): IBinder? {
        log("onBind")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        log("onCreate")

        sharedPrefManager.setListener(sharedPrefListener)

        val boostInit = systemBoost.initLoudEnhancer()
        val eqInit = systemEq.initEqualizer()

        // If neither effect started, the service stops without applying any settings or showing
        // the bubble.
        if(!boostInit && !eqInit){ // The service has nothing to do
            stopService()
            return
        }

        // The listener only fires on later changes, so the stored values are applied once here.
        updateBoost()
        updateEq()
        floatingBubble.update()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand : flags = $flags : startId = $startId")
        createNotificationChannel()
        showNotification(flags)
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // it is started again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        log("onDestroy")

        sharedPrefManager.removeListener(sharedPrefListener)

        systemBoost.stop()
        systemEq.stop()
        floatingBubble.remove()
        super.onDestroy()
    }

    private fun stopService() {
        log("stopService")
        stopForeground(true)
        stopSelf()
    }

    private fun updateBoost() {
        log("updateBoost")
        // A false result from setTarget stops the whole service, the equalizer included.
        if(!systemBoost.setTarget()) stopService()
    }

    private fun updateEq() {
        log("updateEq")
        // Band indexes 0 to 4 match the preference keys current_eq_0 to current_eq_4.
        for(i in 0 until 5){ systemEq.setBand(i) }
    }
}
