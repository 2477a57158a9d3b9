package evbetra.app.speakerlouder90

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of a start, run by the README's start command: launches the manifest's launcher
 * activity under Robolectric, lets the looper and clock run, opens each activity the app starts,
 * and saves the screen reached. A first run, then a later run of the same installation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The second run sees what the first run stored, as a later start of the same installation
        // would.
        for (run in 1..2) {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val screen = follow(launch, "run $run")
            val view = screen.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Throws if the target folder does not exist.
            File("target/start-$run.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Opens the intent's activity and each one it starts in turn, until none follows. */
    private fun follow(first: Intent, run: String): Activity {
        var intent: Intent? = first
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup runs the activity through create, start and resume and makes it visible.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("$run: opened ${type.simpleName}")
            intent = null
            // Waits up to 40 × 250 ms = 10 s for the next activity. The real sleep lets background
            // threads move while the looper clock advances.
            for (step in 1..40) {
                Thread.sleep(250)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                intent = shadowOf(activity).nextStartedActivity ?: continue
                break
            }
        }
        // The last activity opened, with no start after it.
        return activity!!
    }
}
