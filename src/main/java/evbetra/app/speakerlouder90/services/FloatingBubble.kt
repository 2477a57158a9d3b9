package evbetra.app.speakerlouder90.services

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.databinding.LayoutFloatingBallBinding
import evbetra.app.speakerlouder90.databinding.LayoutFloatingExcludeBinding
import evbetra.app.speakerlouder90.databinding.LayoutFloatingExpandedBinding
import evbetra.app.speakerlouder90.ui.CircularSeekBar
import evbetra.app.speakerlouder90.util.CommonMethods
import evbetra.app.speakerlouder90.util.SharedPrefManager
import evbetra.app.speakerlouder90.vol_util.SystemBoost

/**
 * The floating bubble, hosted by SoundServiceLollipop. While floating_widget_state is on and the
 * overlay permission is held, the ball floats over other apps: a drag shows the exclude target and
 * a drop on it turns the bubble off; a tap opens the boost panel. Every second it checks the
 * foreground app (usage access) and hides while that app is one of selected_packages.
 */
class FloatingBubble(
    private val context: Context,
    private val sharedPrefManager: SharedPrefManager,
    private val systemBoost: SystemBoost
) {
    private val windowManager = context.getSystemService(WindowManager::class.java)
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Loudly))
    private val ball = LayoutFloatingBallBinding.inflate(inflater)
    private val expanded = LayoutFloatingExpandedBinding.inflate(inflater)
    private val exclude = LayoutFloatingExcludeBinding.inflate(inflater)
    private val ballParams = params(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
    private val added = mutableSetOf<View>()
    private val handler = Handler(Looper.getMainLooper())
    private val check = Runnable { update() }
    private var foregroundApp: String? = null
    /**
     * The first check reads the last minute of usage events, so an app resumed just before the
     * bubble started is still seen.
     */
    private var lastQuery = System.currentTimeMillis() - 60_000

    private fun log(msg: String) {
        CommonMethods.className = "FloatingBubble"
        CommonMethods.log(msg)
    }

    init {
        DraggableTouchListener(context, ball.root, { Point(ballParams.x, ballParams.y) }, { x, y ->
            ballParams.x = x
            ballParams.y = y
            windowManager.updateViewLayout(ball.root, ballParams)
            // Called on every move; show adds the target only once, because it skips views already
            // in added.
            show(exclude.root, params(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }, {
            // The overlap is measured while the exclude target is still shown, in screen
            // coordinates for both views.
            val dropped = Rect.intersects(screenRect(ball.root), screenRect(exclude.root))
            log("dragStop : dropped = $dropped")
            hide(exclude.root)
            // The service's preference listener then hides the bubble.
            if (dropped) sharedPrefManager.putBoolean("floating_widget_state", false)
        })
        ball.root.setOnClickListener {
            // While the panel is in added, update() does not bring the ball back; collapse removes
            // the panel first.
            hide(ball.root)
            expanded.seekBarBoost.setProgress(systemBoost.currentBoost)
            expanded.tvBoost.text = "${systemBoost.currentBoost}%"
            show(expanded.root, params(WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }
        // A tap outside the card closes the panel.
        expanded.root.setOnClickListener { collapse() }
        expanded.seekBarBoost.setOnProgressChangeListener(object : CircularSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean) {
                // Stored like the Boost tab's dial; the service applies it on the change.
                if (fromUser) systemBoost.currentBoost = progress
                expanded.tvBoost.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar) {}

            override fun onStopTrackingTouch(seekBar: CircularSeekBar) {}
        })
        expanded.tvOpen.setOnClickListener {
            collapse()
            context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Shows or removes the bubble for the current state, permission and foreground app. */
    fun update() {
        // Dropping the pending check first keeps a single one-second loop, however often update()
        // is called.
        handler.removeCallbacks(check)
        if (!sharedPrefManager.getBoolean("floating_widget_state", true) || !Settings.canDrawOverlays(context)) {
            // Returns without posting the next check, so the loop stops until update() is called
            // again.
            return remove()
        }
        // A selected app in front closes an open panel and a shown exclude target as well as the
        // ball.
        if (selectedAppInForeground()) listOf(ball.root, expanded.root, exclude.root).forEach(::hide)
        else if (expanded.root !in added) show(ball.root, ballParams)
        handler.postDelayed(check, 1000)
    }

    fun remove() {
        log("remove")
        handler.removeCallbacks(check)
        listOf(ball.root, expanded.root, exclude.root).forEach(::hide)
    }

    private fun collapse() {
        hide(expanded.root)
        update()
    }

    /** The last app moved to the foreground since the previous check (none without usage access). */
    private fun selectedAppInForeground(): Boolean {
        val now = System.currentTimeMillis()
        // The window runs from the previous check to now, so each event is read once.
        val events = context.getSystemService(UsageStatsManager::class.java).queryEvents(lastQuery, now)
        lastQuery = now
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            // The last resume in the window wins; with no events foregroundApp keeps its earlier
            // value.
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) foregroundApp = event.packageName
        }
        // A null foregroundApp never matches, since getListString yields only strings.
        return foregroundApp in sharedPrefManager.getListString("selected_packages")
    }

    private fun show(view: View, params: WindowManager.LayoutParams) {
        // The added set keeps addView to views not yet attached and removeView to attached ones,
        // as the window manager requires.
        if (added.add(view)) windowManager.addView(view, params)
    }

    private fun hide(view: View) {
        if (added.remove(view)) windowManager.removeView(view)
    }

    private fun screenRect(view: View): Rect {
        val xy = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(xy[0], xy[1], xy[0] + view.width, xy[1] + view.height)
    }

    /**
     * FLAG_NOT_FOCUSABLE leaves key input with the app underneath; TYPE_APPLICATION_OVERLAY is the
     * window type that the overlay permission covers.
     */
    private fun params(size: Int, gravity: Int) = WindowManager.LayoutParams(
        size, size, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
    ).also { it.gravity = gravity }
}
