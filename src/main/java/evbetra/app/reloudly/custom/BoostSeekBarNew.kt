/*
 * Hosts a circular seek bar and a disk view inflated from one layout, and keeps the disk's
 * rotation tied to the bar's progress. Every constructor runs init, which inflates the layout and
 * finds both children before progress or the listener can be used.
 */
package evbetra.app.reloudly.custom

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.ui.CircularSeekBar as CircularSeekBarNew

class BoostSeekBarNew : ConstraintLayout {

    private lateinit var seekBar: CircularSeekBarNew
    private lateinit var clDisk: ConstraintLayout

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Attaching to this view is what lets the findViewById calls below find the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.custom_boost_seekbar_new, this, true)
        seekBar = findViewById(R.id.circular_seek_bar_new)
        clDisk = findViewById(R.id.cl_disk_new)
        initTypeface(context, attrs)
    }

    private fun initTypeface(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BoostSeekBarNew, 0, 0)
        typedArray.recycle()
    }

    /**
     * Writing progress rotates the disk by 2.7 degrees per unit before updating the bar, so 50
     * turns it 135 degrees; reading returns the bar's own value.
     */
    var progress: Int
        get() {
            return seekBar.getProgress()
        }
        set(progress) {
            // The disk turns along with the progress
            clDisk.setRotation(progress * 2.7f)
            // Only writes through this setter rotate the disk; changes made directly on the bar do
            // not pass through here.
            seekBar.setProgress(progress)
        }

    fun setOnProgressChangeListener(onProgressChangeListener: CircularSeekBarNew.OnProgressChangeListener) {
        seekBar.setOnProgressChangeListener(onProgressChangeListener)
    }
}
