/*
 * Shared Android helpers kept in one singleton object: dialogs, dp and sp conversion, logging,
 * analytics events, a per-day counter for a subscription screen, duration formatting, and intents
 * for the store page and support mail. Several helpers write their diagnostics through log, which
 * sends each line to Logcat and to Crashlytics. The two dialog fields hold one internet dialog and
 * one permission dialog; the methods that show them replace or reuse these fields.
 * getSubsScreenPeriod keeps its state in SharedPrefManager under a date key and a counter key.
 */
package evbetra.app.speakerlouder90.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.BuildConfig
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.DialogOverlayPermissionBinding
import evbetra.app.speakerlouder90.databinding.LayoutInternetDialogBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CommonMethods {

    /**
     * Reused by internetDialog across calls and set back to null only by its OK button.
     */
    var internetDialog: Dialog? = null
    /**
     * Latest permission dialog; permissionDialog dismisses it before building a new one, so only
     * one is on screen at a time.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Logcat tag, also used as the prefix of each Crashlytics breadcrumb written by log.
     */
    var className: String = "CommonMethods"

    /**
     * Both callbacks are optional, and the positive one runs before the explicit dismiss.
     */
    fun alert(context: Context, title: String = "", msg: String = "", cancelable: Boolean = false, positive: (() -> Unit)? = null, negative: (() -> Unit)? = null) {
        android.app.AlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.app_icon))
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(cancelable)
            .setPositiveButton(context.getString(R.string.ok)) { di, _ ->
                positive?.invoke()
                di.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                negative?.invoke()
            }
            .create()
            .show()
    }

    /**
     * Scales by the screen density and truncates toward zero. At a density of 2.75, 10.5 dp gives
     * 28.875 and returns 28.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
        log("dpToPixel : dp = $dp : pixel = $px")
        return px
    }

    /**
     * Int overload of the same conversion: 16 dp at a density of 1.5 gives 24 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
        log("dpToPixel : dp = $dp : pixel = $px")
        return px
    }

    /**
     * Goes through the analytics instance held by the application object; a null bundle logs the
     * event with no parameters.
     */
    fun firebaseEvent(name: String, bundle: Bundle? = null) {
        ApplicationGlobal.instance.apply {
            firebaseAnalytics.logEvent(name, bundle)
        }
    }

    fun getNextDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Adds one calendar day in the default time zone and keeps the current time of day.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time.time
    }

    /**
     * Limits how often the subscription screen shows in one calendar day. The stored date marks
     * the day being counted, and currentCount holds the number of shows so far. The first call of
     * a new day resets the count to 1 and returns true; later calls that day increment the count
     * first and then compare it. With subsScreenCount 3, calls on one day return true, true, true,
     * false.
     */
    fun getSubsScreenPeriod(sharedPrefManager: SharedPrefManager, subsScreenCount: Long): Boolean {
        val calendar = Calendar.getInstance()
        // Uses the date only, from the device clock and default time zone, so the count resets
        // when the local day changes.
        val dtFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate: String = dtFormat.format(calendar.time)
        val key = "is_subs_screen_time_out"

        if (sharedPrefManager.contain(key)) {
            val getExpireTime = sharedPrefManager.getString(key)
            // The default of 1 applies only when the date key exists but the counter key does not.
            var currentCount: Long = sharedPrefManager.getLong("currentCount", 1)
            return if (currentDate == getExpireTime) {
                currentCount += 1
                sharedPrefManager.putLong("currentCount", currentCount)
                currentCount <= subsScreenCount
            } else {
                sharedPrefManager.putLong("currentCount", 1)
                sharedPrefManager.putString(key, currentDate)
                true
            }
        } else {
            sharedPrefManager.putString(key, currentDate)
            sharedPrefManager.putLong("currentCount", 1)
            return true
        }
    }

    /**
     * Prefers versionName from the installed package and falls back to the BuildConfig value when
     * the lookup throws NameNotFoundException; the result is prefixed with V and a space.
     */
    fun getVersionName(context: Context): String {
        log("getVersionName")
        var version = BuildConfig.VERSION_NAME
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        version = "V $version"
        log("getVersionName : version = $version")
        return version
    }

    fun internetDialog(activity: Activity, callback: (() -> Unit)? = null) {
        // Only one internet dialog is kept at a time. A repeat call from the same activity reuses it
        // and keeps the callback from the first call, because the click listener is only attached
        // when the dialog is built; another activity gets a new dialog of its own.
        if (internetDialog?.ownerActivity != activity) {
            val binding = LayoutInternetDialogBinding.inflate(activity.layoutInflater, null,false)
            // Clears the shared field before the callback, so the next call builds a fresh dialog
            // even for the same activity.
            binding.btnOk.setOnClickListener {
                internetDialog?.dismiss()
                internetDialog = null
                callback?.invoke()
            }
            internetDialog = android.app.AlertDialog.Builder(activity).setCancelable(false).setView(binding.root).create()
            internetDialog?.setOwnerActivity(activity)
            // A transparent background lets the inflated layout's own shape show in place of the
            // default dialog frame.
            internetDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        }
        // Shows the dialog half a second later on the main thread, and skips it if the activity is
        // finishing by then.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (!activity.isFinishing)
                    internetDialog?.show()
            }
        }
    }

    /**
     * Logs at error level, with the optional throwable, and records the same line as a Crashlytics
     * breadcrumb. It falls back to the Crashlytics singleton when the application instance or its
     * field is null.
     */
    fun log(msg: String, e: Throwable? = null) {
        Log.e(className, msg, e)
        ApplicationGlobal.instance?.firebaseCrashlytics?.log("E/$className: $msg") ?: FirebaseCrashlytics.getInstance().log("E/$className: $msg")
    }

    /**
     * Formats as h:m:ss and drops the hour part when it is zero; only the seconds are zero-padded.
     * 3,725,000 ms gives hours 1, min 2 and seconds 5, which is 1:2:05, and 65,000 ms gives 1:05.
     */
    fun longToConvertDuration(durationInMillis: Long): String {
        val hours = durationInMillis / (1000 * 60 * 60)
        val remainder = durationInMillis % (1000 * 60 * 60)
        val min = remainder / (1000 * 60)
        val seconds = remainder % (1000 * 60) / 1000
        return (if (hours > 0) "$hours:" else "") + "$min:" + (if (seconds < 10) "0$seconds" else "$seconds")
    }

    /**
     * The optional texts override the layout's button labels. Each button dismisses the dialog
     * before its callback runs.
     */
    fun permissionDialog(activity: Activity, title: String = "", msg: String = "", cancelable: Boolean = false, positive: (() -> Unit)? = null, negative: (() -> Unit)? = null, positiveText: String? = null, negativeText: String? = null) {
        alertDialog?.dismiss()

        val binding = DialogOverlayPermissionBinding.inflate(activity.layoutInflater, null,false)
        binding.tvTitle.text = title
        binding.layout2.tvMsg.text = msg
        positiveText?.let { binding.btnPositive.text = it }
        negativeText?.let { binding.btnNegative.text = it }
        binding.btnNegative.setOnClickListener {
            alertDialog?.dismiss()
            negative?.invoke()
        }
        binding.btnPositive.setOnClickListener {
            alertDialog?.dismiss()
            positive?.invoke()
        }
        alertDialog = AlertDialog.Builder(activity).setCancelable(false).setView(binding.root).create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog?.show()
        // Reads the window attributes, changes them and writes them back so the 0.8 dim takes
        // effect, then asks for a blur behind the dialog.
        val lp: WindowManager.LayoutParams? = alertDialog?.window?.attributes
        lp?.dimAmount = 0.8f
        alertDialog?.window?.attributes = lp
        alertDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    }

    /**
     * Opens the app's store listing with a view intent.
     */
    fun rateUs(context: Context) {
        log("rateUs")
        val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=evbetra.app.speakerlouder90")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * The same conversion for sp, which also scales with the user's font size setting.
     */
    fun spToPx(context: Context, sp: Float): Int {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ).toInt()
        log("dpToPixel : sp = $sp : pixel = $px")
        return px
    }

    fun support(context: Context) {
        log("support")
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:support@appmaker.example")
            putExtra(Intent.EXTRA_SUBJECT, "Loudly Support")
            putExtra(Intent.EXTRA_TEXT, "")
        }
        // Starts the mail composer only when some activity can handle the intent; otherwise
        // nothing happens.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

}
