/*
 * Wraps a vertical seek bar and a text label for one equalizer band. The bar's maximum is taken
 * from the global equalizer's rangeDifference. Callbacks from the inner bar are forwarded to this
 * view's own listener interface with the EqSeekBar as the source. setSProgress changes the bar
 * without firing those callbacks. The thumb is redrawn at the size given by the EqSeekBar
 * thumbSize attribute.
 */
package evbetra.app.speakerlouder90.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textview.MaterialTextView

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.util.AppMethods

class EqSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var seekBar: VerticalSeekBar
    private lateinit var tvEq: MaterialTextView
    private var onSeekBarChangeListener: OnSeekBarChangeListener? = null

    /**
     * Each inner callback is passed on with this EqSeekBar in place of the inner bar; when no
     * listener is set, the event is dropped.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onSeekBarChangeListener?.onProgressChanged(this@EqSeekBar,progress,fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            onSeekBarChangeListener?.onStartTrackingTouch(this@EqSeekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onSeekBarChangeListener?.onStopTrackingTouch(this@EqSeekBar)
        }
    }

    /**
     * seekBarListener is declared above, so it is already built when init attaches it to the bar.
     */
    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_eq_seekbar_new, this, true)
        seekBar = view.findViewById(R.id.vertical_seek_bar)
        tvEq = view.findViewById(R.id.tv_eq)

        // The maximum is read only once, when the view is built.
        seekBar.max = ApplicationGlobal.instance.systemEq.rangeDifference

        /** Keeps the parent from intercepting touches while the seek bar is being dragged */
        seekBar.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN -> seekBar.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> seekBar.parent.requestDisallowInterceptTouchEvent(false)
            }
            // The bar handles the event itself, and returning true consumes it.
            seekBar.onTouchEvent(event)
            true
        }

        seekBar.setOnSeekBarChangeListener(seekBarListener)

        initTypeface(context, attrs)
    }

    @SuppressLint("Recycle")
    private fun initTypeface(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EqSeekBar, 0, 0)
        try {
            // The value is in pixels, with 24 pixels as the fallback.
            val thumbSizePx =
                typedArray.getDimensionPixelSize(R.styleable.EqSeekBar_thumbSize, 24)

            // On any exception the error is logged and the original thumb is kept.
            val bitmap: Bitmap =
                AppMethods.drawableToBitmap(seekBar.thumb, thumbSizePx)
            seekBar.thumb = BitmapDrawable(resources, bitmap)
        }
        catch (error: Exception) {
            Log.e("initTypeface: ", error.toString())
        }
    }

    fun setEqText(text: CharSequence) {
        tvEq.text = text
    }

    fun getEqText():CharSequence{
        return tvEq.text
    }

    fun setSProgress(progress: Int) {
        // Detaching the listener first keeps programmatic updates from reaching onProgressChanged;
        // it is reattached so that user drags are still reported.
        seekBar.setOnSeekBarChangeListener(null)
        seekBar.progress = progress
        seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    fun getSProgress():Int{
        return seekBar.progress
    }

    /**
     * Passing null stops forwarding, although the inner bar keeps its own listener.
     */
    fun setOnSeekBarChangeListener(onProgressChangeListener: OnSeekBarChangeListener?) {
        this.onSeekBarChangeListener = onProgressChangeListener
    }

    interface OnSeekBarChangeListener{
        fun onProgressChanged(
            seekBar: EqSeekBar,
            progress: Int,
            fromUser: Boolean
        )
        fun onStartTrackingTouch(seekBar: EqSeekBar)
        fun onStopTrackingTouch(seekBar: EqSeekBar)
    }

}
