/*
 * Draws a rounded-rectangle border whose visible length follows a progress value, full at 1000.
 * init reads colours and shape from XML attributes, onSizeChanged builds the path and measures its
 * length, setProgress turns that length into a dash phase on the shared paint, and onDraw
 * refreshes the gradient and strokes the path.
 */
package evbetra.app.reloudly.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import evbetra.app.speakerlouder90.R

class BorderProgress : View {

    private var path: Path = Path()
    private var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    //Arrays
    private lateinit var mArcColors: IntArray
    /**
     * Dash and gap lengths, both set to the full path length in onSizeChanged, so the border is
     * one dash followed by an equal gap.
     */
    private var intervals = floatArrayOf(0f, 0f)

    //Floats
    private var mRadius = 0f
    private val DEFAULT_RADIUS = 100f
    private var mInset = 0f
    private var DEFAULT_INSET = 0f
    private var mWidth = 0f
    private val DEFAULT_WIDTH = 15f
    private var length = 0f
    private var mProgress = 0


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * Reuses the same Paint and only replaces its shader and style, so the stroke width and path
     * effect set elsewhere survive each call.
     */
    private fun buildRectangleGradient(): Paint? {
        paint!!.shader = resetShaderColor()
        paint!!.style = Paint.Style.STROKE
        return paint
    }

    private fun getArcColors(context: Context, ta: TypedArray): IntArray {
        var colorsId = ta.getResourceId(R.styleable.BorderProgress_border_colors, 0)
        // A resource id of 0 means the attribute was not given, so the default colour array is
        // used.
        colorsId = if (colorsId == 0) R.array.border_colors_default else colorsId
        return getColorsByArrayResId(context, colorsId)
    }

    private fun getColorsByArrayResId(context: Context, colorsId: Int): IntArray {
        val colorTypedArray = context.resources.obtainTypedArray(colorsId)
        val intArray = IntArray(colorTypedArray.length())
        val N = colorTypedArray.length()
        for (i in 0 until N) {
            intArray[i] = colorTypedArray.getColor(i, 0)
        }
        colorTypedArray.recycle()
        return intArray
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BorderProgress)
        mArcColors = getArcColors(context, ta)
        mRadius = ta.getFloat(R.styleable.BorderProgress_border_corner_radius, DEFAULT_RADIUS)
        mInset = ta.getFloat(R.styleable.BorderProgress_border_margin, DEFAULT_INSET)
        mWidth = ta.getFloat(R.styleable.BorderProgress_border_width, DEFAULT_WIDTH)
        ta.recycle()
        // The shader built here sees a height of 0 because the view is not laid out yet; onDraw
        // rebuilds it with the real height.
        paint = buildRectangleGradient()
        paint!!.strokeWidth = mWidth

    }

    private fun resetShaderColor(): LinearGradient? {
        return LinearGradient(
            0f,
            0f,
            0f,
            height.toFloat(),
            mArcColors, floatArrayOf(0f, 1f),
            Shader.TileMode.MIRROR
        )

    }

    override fun onDraw(canvas: Canvas) {
        paint = buildRectangleGradient()
        canvas.drawPath(path, paint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        path.reset()
        val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
        rect.inset(mInset, mInset)
        path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW)
        val pm = PathMeasure(path, false)
        length = pm.length
        intervals[1] = length
        intervals[0] = intervals[1]
        // The phase follows the stored progress; at 0 it equals the length and starts on the gap,
        // so the border is hidden until progress is set.
        setProgress(mProgress)
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        // Dash phase shrinks as progress goes towards 1000, revealing more of the border
        val value = (length - progress * length / 1000).toFloat()
        val pathEffect: PathEffect = DashPathEffect(intervals, value)
        // Each call puts a new effect on the shared paint and invalidates, so the next onDraw
        // strokes with it.
        paint!!.setPathEffect(pathEffect)
        invalidate()
    }

}
