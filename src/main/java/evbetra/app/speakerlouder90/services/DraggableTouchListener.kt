/*
 * Turns a view's touch stream into a drag, a tap or a long press. On ACTION_DOWN it records the
 * raw pointer position and the host's current position from initialPosition, then starts a Timer
 * for the long-press timeout. Movement past the scaled touch slop cancels that timer and reports
 * each new position to positionListener as the start position plus the pointer offset. ACTION_UP
 * calls dragStop after a drag, or performs a click if there was neither a drag nor a long click.
 * The listener attaches itself to the view in init, so constructing it is enough.
 */
package evbetra.app.speakerlouder90.services

import android.content.Context
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import java.util.Timer
import java.util.TimerTask

import kotlin.math.hypot

class DraggableTouchListener(context: Context, val view: View,
                             private val initialPosition: () -> Point,
                             private val positionListener: (Int, Int) -> Unit,
                             private val dragStop: () -> Unit) : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                pointerStartX = motionEvent.rawX.toInt()
                pointerStartY = motionEvent.rawY.toInt()
                val initialPosition = initialPosition() // Read position after the ACTION_DOWN
                initialX = initialPosition.x
                initialY = initialPosition.y
                moving = false
                longClickPerformed = false
                scheduleLongClickTimer()
            }
            MotionEvent.ACTION_UP -> {
                if (moving) dragStop()
                cancelLongClickTimer()
                if (!moving && !longClickPerformed) view.performClick()
            }
            MotionEvent.ACTION_MOVE -> {
                // After a long click has fired, moves are swallowed so the same press cannot also
                // become a drag.
                if (longClickPerformed) return true
                val dx = motionEvent.rawX - pointerStartX
                val dy = motionEvent.rawY - pointerStartY
                // Once moving is set, every later move is reported even inside the slop; e.g. slop
                // 8 with dx=6, dy=6 gives hypot ≈ 8.49 > 8, so the drag starts.
                if (moving || hypot(dx.toDouble(), dy.toDouble()).toFloat() > touchSlop) {
                    cancelLongClickTimer()
                    positionListener(initialX + dx.toInt(), initialY + dy.toInt())
                    moving = true
                }
            }
        }
        // Consuming every event keeps the move and up events of the gesture coming to this
        // listener.
        return true
    }

    private fun scheduleLongClickTimer() {
        // Only one timer exists at a time, and a repeated ACTION_DOWN keeps the pending one.
        if (timer == null) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // The timer runs on its own thread, so the check and the long click are posted
                    // to the view's thread, where the touch events set the same flags and timer.
                    view.post {
                        // A null timer means an up or a drag cancelled it after run had already
                        // posted this block, so no long click is performed.
                        if (timer != null && !moving && !longClickPerformed) {
                            view.performLongClick()
                            longClickPerformed = true
                        }
                        cancelLongClickTimer()
                    }
                }
            }, longClickInterval.toLong())
        }
    }

    private fun cancelLongClickTimer() {
        timer?.cancel()
        timer = null
    }

    private var initialX = 0
    private var initialY = 0
    private var pointerStartX = 0
    private var pointerStartY = 0
    private val touchSlop: Int
    private val longClickInterval: Int
    private var moving = false
    private var longClickPerformed = false
    private var timer: Timer? = null

    init {
        // The touch slop is in density-scaled pixels, and the long-press timeout is in
        // milliseconds.
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        longClickInterval = ViewConfiguration.getLongPressTimeout()
        view.setOnTouchListener(this)
    }
}
