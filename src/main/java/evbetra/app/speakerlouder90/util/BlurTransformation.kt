package evbetra.app.speakerlouder90.util

import android.content.Context

/**
 * The cover blur of the player screen; the work is done by glide-transformations' blur with its
 * default radius.
 */
@Suppress("UNUSED_PARAMETER")
class BlurTransformation(context: Context) : jp.wasabeef.glide.transformations.BlurTransformation()
