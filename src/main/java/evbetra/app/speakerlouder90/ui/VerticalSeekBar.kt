package evbetra.app.speakerlouder90.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar

import kotlin.math.roundToInt

/**
 * A SeekBar drawn and dragged vertically: 0 at the bottom, max at the top. The horizontal bar is
 * laid out with width and height swapped and drawn turned by -90 degrees.
 */
class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /**
     * Kept here so trackTouch can detach the listener and then report to it itself.
     */
    private var listener: SeekBar.OnSeekBarChangeListener? = null

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        listener = l
        super.setOnSeekBarChangeListener(l)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The sizes are swapped so the superclass lays the horizontal track out along the view's
        // height.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // Measured with the specs swapped, then swapped back so the view reserves a tall box.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-90f)
        // After the -90 turn the bar would lie above the view; moving by -height along the turned
        // x axis brings it back in.
        canvas.translate(-height.toFloat(), 0f)
        super.onDraw(canvas)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // The SeekBar places the thumb by the real width; this places it again along the height.
        // The ProgressBar constructor calls this before the view has a size or a thumb.
        if (width > 0) onSizeChanged(width, height, 0, 0)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                listener?.onStartTrackingTouch(this)
                trackTouch(event)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event)
            MotionEvent.ACTION_UP -> {
                trackTouch(event)
                isPressed = false
                listener?.onStopTrackingTouch(this)
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                listener?.onStopTrackingTouch(this)
            }
            else -> return false
        }
        return true
    }

    private fun trackTouch(event: MotionEvent) {
        // The turned bar's left padding lies at the bottom, its right padding at the top.
        val available = height - paddingLeft - paddingRight
        // Worked example with height 200, both paddings 10, max 100 and y 100: 100 * 90 / 180
        // gives 50.
        val value = (max * (height - paddingLeft - event.y) / available).roundToInt().coerceIn(0, max)
        if (value == progress) return
        // Set with the listener detached, then reported once as the user's change.
        super.setOnSeekBarChangeListener(null)
        progress = value
        super.setOnSeekBarChangeListener(listener)
        listener?.onProgressChanged(this, value, true)
    }
}
