/*
 * Drives the floating volume bubble through Robolectric's window manager. The bubble, its expanded
 * panel and the exclude target are separate windows, and each is found by a view id it contains. A
 * test grants overlay and usage-stats access, starts the sound service by hand, then taps, drags
 * and changes the foreground app. It settles real time between steps so the app's background work
 * runs. The boost set on the panel is read back from the preferences, from the label, and from the
 * LoudnessEnhancer held in a static field of SystemBoost.
 */
package evbetra.app.speakerlouder90

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.media.audiofx.LoudnessEnhancer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.activities.HomeActivity
import evbetra.app.speakerlouder90.fragments.BoostFragment
import evbetra.app.speakerlouder90.services.SoundServiceLollipop
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.vol_util.SystemBoost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class FloatingBubbleTest {
    private val prefs get() = ApplicationGlobal.instance.sharedPrefManager
    /**
     * Every view currently added to the window manager. Shadow.extract reaches the shadow of the
     * service's WindowManagerImpl.
     */
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(Host.app.getSystemService(WindowManager::class.java)).views

    /**
     * singleOrNull gives null both when no window holds the id and when more than one does, so a
     * duplicate bubble also fails the checks.
     */
    private fun window(id: Int) = windows.singleOrNull { it.findViewById<View>(id) != null }

    /**
     * The down time and event time share one timestamp, and metaState is 0.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** The service's enhancer (Robolectric's effect list stays empty on SDK 35: its native_setup shadow stops at 29). */
    private fun gain() = (SystemBoost::class.java.getDeclaredField("_loudnessEnhancer")
        .also { it.isAccessible = true }.get(null) as LoudnessEnhancer).targetGain

    /**
     * Records that pkg resumed just now. The 1.5 s settle lets the app read the event before the
     * test checks the bubble.
     */
    private fun foreground(pkg: String) {
        shadowOf(Host.app.getSystemService(UsageStatsManager::class.java))
            .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        Host.settle(1500)
    }

    /**
     * The view's top-left corner in screen coordinates, as [x, y].
     */
    private fun screen(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }

    /**
     * Grants drawing over other apps, and usage-stats access for this app's uid and package.
     */
    private fun grantOverlayAndUsageAccess() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(Host.app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Host.app.applicationInfo.uid, Host.app.packageName,
            AppOpsManager.MODE_ALLOWED
        )
    }

    @Test
    fun bubbleFromHomeScreen() {
        Host.grant()
        grantOverlayAndUsageAccess()
        // Starting with the bubble off means the home button's first tap turns it on.
        prefs.putBoolean("floating_widget_state", false)
        // Only this package is selected. Putting it in the foreground later should hide the
        // bubble.
        prefs.putListString("selected_packages", arrayListOf("com.whatsapp"))
        val home = Host.launch<NewHomeActivity>()
        // The host runs the sound service the app starts.
        Robolectric.buildService(SoundServiceLollipop::class.java).create().startCommand(0, 1)
        assertEquals(null, window(R.id.btn_quick_ball))

        home.binding.btnFloatingBubble.performClick()
        Host.settle(200)
        // The ball is its own window, separate from the home screen.
        val ball = window(R.id.btn_quick_ball)!!

        // Tapping the ball swaps it for the expanded panel window.
        ball.performClick()
        Host.settle(200)
        assertEquals(null, window(R.id.btn_quick_ball))
        val panel = window(R.id.cv_expanded)!!
        val dial = panel.findViewById<CircularSeekBar>(R.id.circular_seek_bar)
        // A press and release at the dial's top centre. The asserts below expect progress 50,
        // stored boost_value 50 and the label 50%.
        touch(dial, MotionEvent.ACTION_DOWN, dial.width / 2f, 0f)
        touch(dial, MotionEvent.ACTION_UP, dial.width / 2f, 0f)
        assertEquals(50, dial.progress)
        assertEquals(50, prefs.getInt("boost_value"))
        assertEquals("50%", panel.findViewById<android.widget.TextView>(R.id.tv_boost).text.toString())
        // After a boost of 50, the enhancer's target gain reads 5000.
        assertEquals(5000f, gain(), 0f)

        // Tapping the panel collapses it back to the very same ball window object, which is
        // checked by identity.
        panel.performClick()
        Host.settle(200)
        assertTrue(window(R.id.btn_quick_ball) === ball)
        // The exclude target shows while the ball is dragged; a drop elsewhere keeps the ball.
        touch(ball, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(ball, MotionEvent.ACTION_MOVE, 100f, 100f)
        Host.settle(200)
        assertTrue(window(R.id.iv_exclude) != null)
        touch(ball, MotionEvent.ACTION_UP, 100f, 100f)
        Host.settle(200)
        assertTrue(window(R.id.iv_exclude) == null && window(R.id.btn_quick_ball) === ball)
        // A drop on the target turns the bubble off.
        touch(ball, MotionEvent.ACTION_DOWN, 0f, 0f)
        touch(ball, MotionEvent.ACTION_MOVE, 100f, 100f)
        Host.settle(200)
        // Offsets the ball's move by the gap between the target's screen position and the ball's,
        // on top of the 100 px already moved. For example, a target at x 500 with the ball at x
        // 120 gives x = 100 + 500 - 120 = 480.
        val target = screen(window(R.id.iv_exclude)!!)
        val from = screen(ball)
        val x = 100f + target[0] - from[0]
        val y = 100f + target[1] - from[1]
        touch(ball, MotionEvent.ACTION_MOVE, x, y)
        Host.settle(200)
        touch(ball, MotionEvent.ACTION_UP, x, y)
        Host.settle(200)
        // After the drop on the target, neither the ball nor the target window remains.
        assertTrue(windows.none { it.findViewById<View>(R.id.btn_quick_ball) != null || it.findViewById<View>(R.id.iv_exclude) != null })
        // A default of true makes a missing write fail.
        assertFalse(prefs.getBoolean("floating_widget_state", true))

        // On again; it hides while a selected app is in the foreground.
        home.binding.btnFloatingBubble.performClick()
        Host.settle(200)
        assertTrue(window(R.id.btn_quick_ball) != null)
        foreground("com.whatsapp")
        assertEquals(null, window(R.id.btn_quick_ball))
        foreground("com.android.chrome")
        // Another package in the foreground brings the ball back.
        assertTrue(window(R.id.btn_quick_ball) != null)
        // Losing the overlay permission removes it.
        ShadowSettings.setCanDrawOverlays(false)
        // Settling 1.5 s gives the app time to react before the check.
        Host.settle(1500)
        assertEquals(null, window(R.id.btn_quick_ball))
    }

    @Test
    fun oldTabsGoOnToNotificationAccessOnceOverlayAndUsageAreGranted() {
        grantOverlayAndUsageAccess()
        // The old HomeActivity hosts the tab fragments, BoostFragment among them.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Host.settle()
        // The overlay settings screen's result (101) comes back to a tab.
        @Suppress("DEPRECATION")
        home.supportFragmentManager.fragments.first { it is BoostFragment }.onActivityResult(101, Activity.RESULT_OK, null)
        // The dialog the tab shows next. Its positive button leads on to the notification-listener
        // settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
            shadowOf(home).nextStartedActivityForResult.intent.action)
    }
}
