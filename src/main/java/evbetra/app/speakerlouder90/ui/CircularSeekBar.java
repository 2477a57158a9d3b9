/*
 * Draws a gradient arc dial and turns touches on it into an int value between min and max. The
 * constructor reads each style attribute once into final fields. onSizeChanged fits a circle
 * inside the padding and turns the gradient to the arc's start, and onDraw maps progress to an
 * angle on it. After construction, each change, from a drag or from setProgress, passes through
 * updateProgress, which clamps it, drops repeats, redraws and notifies the listener.
 */
package evbetra.app.speakerlouder90.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import evbetra.app.speakerlouder90.R;

/**
 * Arc dial with a thumb. The arc is open at the bottom by arc_open_angle (turned by
 * arc_rotate_angle); progress runs from arc_min at the arc's start to arc_max at its end.
 * A drag reports fromUser = true, setProgress from code reports fromUser = false; only changes
 * are reported.
 */
public class CircularSeekBar extends View {

    /** Java interface on purpose: callers implement it with nullable and non-null parameters. */
    public interface OnProgressChangeListener {
        /**
         * Called only when the clamped value differs from the current one, after the view has been
         * invalidated.
         */
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        /**
         * Fires on lift-off after the last value is reported, and on a cancel with no further
         * value.
         */
        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int[] colors;
    private final int min;
    private final int max;
    private int progress;
    private final float openAngle;
    private final float rotateAngle;
    private final float borderWidth;
    private final float arcWidth;
    private final float shadowRadius;
    private final float thumbRadius;
    private final float thumbWidth;
    private final float thumbShadowRadius;
    private OnProgressChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularSeekBar, defStyleAttr, 0);
        TypedArray ca = getResources().obtainTypedArray(
                ta.getResourceId(R.styleable.CircularSeekBar_arc_colors, R.array.arc_colors_default));
        // SweepGradient needs two colours, so a single colour is repeated.
        colors = new int[Math.max(2, ca.length())];
        for (int i = 0; i < colors.length; i++) {
            // Indexes past the array's end reuse its last colour: a one-colour array gives colors
            // of length 2 with that colour twice.
            colors[i] = ca.getColor(Math.min(i, ca.length() - 1), 0);
        }
        ca.recycle();
        min = ta.getInt(R.styleable.CircularSeekBar_arc_min, 0);
        max = ta.getInt(R.styleable.CircularSeekBar_arc_max, 100);
        // The XML start value is clamped, so arc_progress 150 with the default max of 100 starts
        // at 100.
        progress = Math.max(min, Math.min(max, ta.getInt(R.styleable.CircularSeekBar_arc_progress, min)));
        openAngle = ta.getFloat(R.styleable.CircularSeekBar_arc_open_angle, 90f);
        rotateAngle = ta.getFloat(R.styleable.CircularSeekBar_arc_rotate_angle, 0f);
        borderWidth = ta.getDimension(R.styleable.CircularSeekBar_arc_border_width, 0f);
        arcWidth = ta.getDimension(R.styleable.CircularSeekBar_arc_width, 8 * dp);
        shadowRadius = ta.getDimension(R.styleable.CircularSeekBar_arc_shadow_radius, 0f);
        thumbRadius = ta.getDimension(R.styleable.CircularSeekBar_arc_thumb_radius, 10 * dp);
        thumbWidth = ta.getDimension(R.styleable.CircularSeekBar_arc_thumb_width, 2 * dp);
        thumbShadowRadius = ta.getDimension(R.styleable.CircularSeekBar_arc_thumb_shadow_radius, 0f);

        // The border is a track under the whole arc, wider than the arc by the border width.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        // With arcWidth 8dp and border 1dp the track is 10dp wide, leaving 1dp of border on each
        // side of the arc.
        borderPaint.setStrokeWidth(arcWidth + 2 * borderWidth);
        borderPaint.setColor(ta.getColor(R.styleable.CircularSeekBar_arc_border_color, 0xFFE0E0E0));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setShadowLayer(shadowRadius, 0f, 0f, colors[0]);
        // arc_thumb_mode values are Paint.Style ordinals: FILL 0, STROKE 1, FILL_STROKE 2.
        thumbPaint.setStyle(Paint.Style.values()[ta.getInt(R.styleable.CircularSeekBar_arc_thumb_mode, 0)]);
        thumbPaint.setStrokeWidth(thumbWidth);
        thumbPaint.setColor(ta.getColor(R.styleable.CircularSeekBar_arc_thumb_color, Color.WHITE));
        thumbPaint.setShadowLayer(thumbShadowRadius, 0f, 0f,
                ta.getColor(R.styleable.CircularSeekBar_arc_thumb_shadow_color, 0x66000000));
        ta.recycle();
    }

    private float startAngle() {
        // Canvas angles run clockwise from the positive x axis, so 90 is straight down; with
        // openAngle 90 and no rotation the arc starts at 135 (lower left), sweeps 270 over the top
        // and ends at 45 (lower right).
        return 90f + openAngle / 2 + rotateAngle;
    }

    private float sweepAngle() {
        return 360f - openAngle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        // The larger reach beyond the radius, of the arc or of the thumb, so neither is clipped;
        // the defaults give max(4dp, 11dp) = 11dp.
        float inset = Math.max(arcWidth / 2 + borderWidth + shadowRadius,
                thumbRadius + thumbWidth / 2 + thumbShadowRadius);
        float r = Math.min(width, height) / 2 - inset;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // The gradient runs from the arc's start to its end.
        float[] positions = new float[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Positions spread evenly over the sweep only: three colours on a 270 sweep give 0,
            // 0.375 and 0.75, and the matrix below turns position 0 onto the arc's start.
            positions[i] = sweepAngle() / 360f * i / (colors.length - 1);
        }
        SweepGradient gradient = new SweepGradient(cx, cy, colors, positions);
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle(), cx, cy);
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Degrees of arc for the current value: progress 50 of 0..100 on a 270 sweep gives 135.
        float angle = sweepAngle() * (progress - min) / (max - min);
        canvas.drawArc(oval, startAngle(), sweepAngle(), false, borderPaint);
        canvas.drawArc(oval, startAngle(), angle, false, arcPaint);
        // The thumb sits on the circle at the end of the progress arc; with y growing downward,
        // cos and sin follow the same clockwise angle as drawArc.
        double thumbAngle = Math.toRadians(startAngle() + angle);
        float r = oval.width() / 2;
        canvas.drawCircle(oval.centerX() + r * (float) Math.cos(thumbAngle),
                oval.centerY() + r * (float) Math.sin(thumbAngle), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling or paging parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                updateProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
                updateProgress(progressAt(event.getX(), event.getY()), true);
                // falls through
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return false;
    }

    /** A touch in the opening goes to the nearer end of the arc. */
    private int progressAt(float x, float y) {
        // Angle of the touch about the centre, in -180..180 degrees, measured like the drawing
        // angles.
        float a = (float) Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
        // Brought into 0..360 since Java's % keeps the sign: start 135 and a touch straight up (a
        // = -90) give -225, then 495, then 135.
        float rel = ((a - startAngle()) % 360f + 720f) % 360f;
        // A touch in the opening is past the sweep; beyond the opening's middle it is nearer the
        // start. With sweep 270 and opening 90, rel 300 maps to the end and rel 330 to the start.
        if (rel > sweepAngle()) rel = rel > sweepAngle() + openAngle / 2 ? 0f : sweepAngle();
        // 135 of 270 degrees on 0..100 gives 50.
        return min + Math.round((max - min) * rel / sweepAngle());
    }

    private void updateProgress(int value, boolean fromUser) {
        value = Math.max(min, Math.min(max, value));
        // Also makes setProgress with the current value report nothing.
        if (value == progress) return;
        progress = value;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, value, fromUser);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }
}
