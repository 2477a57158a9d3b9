/*
 * Builds a compound view with a circular seek bar over a disk that rotates with the value.
 * setProgress turns the disk and sets the bar, while getProgress and the listener setter pass
 * straight through to the inner bar.
 */
package evbetra.app.speakerlouder90.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import evbetra.app.speakerlouder90.R

class BoostSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lateinit fields below have no initializers, so the values assigned during this call are
     * not reset afterwards.
     */
    init {
        init(context, attrs)
    }

    private lateinit var seekBar: CircularSeekBar
    private lateinit var clDisk: ConstraintLayout

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_boost_seekbar, this, true)
        seekBar = view.findViewById(R.id.circular_seek_bar)
        clDisk = view.findViewById(R.id.cl_disk)
        initTypeface(context, attrs)
    }

    fun getProgress(): Int {
            return seekBar.progress
    }
    fun setProgress(progress: Int) {
            // The disk turns 2.7 degrees per progress unit, so 100 gives 270°; dragging the bar
            // directly does not turn it here.
            clDisk.rotation = progress * 2.7f
            seekBar.progress = progress
    }
    fun setOnProgressChangeListener(onProgressChangeListener: CircularSeekBar.OnProgressChangeListener) {
        this.seekBar.setOnProgressChangeListener(onProgressChangeListener)
    }

    private fun initTypeface(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.BoostSeekBar, 0, 0)
    }
}
