package evbetra.app.speakerlouder90

import android.app.Activity
import android.content.Intent
import android.os.Looper
import evbetra.app.speakerlouder90.util.Constants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the Android host does for the tests: permissions, the launcher start, time passing. */
object Host {
    /**
     * Read on each use, so it returns the application of the running test.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * With no arguments, grants the camera permission set.
     */
    fun grant(vararg permissions: String = Constants.Permissions.PERMISSIONS_CAMERA) =
        shadowOf(app).grantPermissions(*permissions)

    /** Lets real time pass for the app's background coroutines and runs the main looper along. */
    fun settle(millis: Long = 500) {
        // Each 50 ms step sleeps in real time so background threads can run, then moves the looper
        // on by the same amount. 500 ms gives 10 steps, and a remainder under 50 ms is dropped.
        repeat((millis / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Runs the looper until the app starts an activity, and returns that intent (or null). */
    fun nextStarted(seconds: Int = 15): Intent? {
        // Checks every 100 ms, so 15 s means 150 checks.
        repeat(seconds * 10) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle(100)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Starts the app from its launcher intent as on a later run and opens the screen it goes to. */
    fun <T : Activity> launch(): T {
        // Skips the first-run tutorial.
        ApplicationGlobal.instance.sharedPrefManager.putBoolean("is_first_install", false)
        open<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Throws if nothing starts within 15 s.
        return open(nextStarted()!!)
    }
}
