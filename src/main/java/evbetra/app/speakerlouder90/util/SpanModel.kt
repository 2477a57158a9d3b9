package evbetra.app.speakerlouder90.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView

/**
 * One piece of a TextView's text. textStyle is a Typeface style (Typeface.BOLD = 1),
 * fontSizePx a size in pixels, size a size in sp. lineHeight (sp) sizes the piece's own line,
 * e.g. the gap made by a "\n\n" piece.
 */
class SpanModel(
    val text: String,
    val textStyle: Int? = null,
    val fontSizePx: Int? = null,
    val size: Float? = null,
    val lineHeight: Float? = null
)

/**
 * Each piece gets its spans over its own range only, so one piece's style or size never reaches
 * the next.
 */
fun TextView.setSpanText(vararg spans: SpanModel) {
    val builder = SpannableStringBuilder()
    for (span in spans) {
        val start = builder.length
        builder.append(span.text)
        val end = builder.length
        // Exclusive at both ends: text later inserted at either edge of a piece does not take on
        // its spans.
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        span.textStyle?.let { builder.setSpan(StyleSpan(it), start, end, flags) }
        span.fontSizePx?.let { builder.setSpan(AbsoluteSizeSpan(it), start, end, flags) }
        (span.size ?: span.lineHeight)?.let {
            // size wins over lineHeight, and both are sp. With a scaled density of 2, 14 sp gives
            // 28 px, and toInt() drops any fraction.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, it, resources.displayMetrics)
            builder.setSpan(AbsoluteSizeSpan(px.toInt()), start, end, flags)
        }
    }
    text = builder
}
