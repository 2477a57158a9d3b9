package evbetra.app.reloudly.fragments

import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

/**
 * Shows the animated right sound bar in the fragment's right image.
 */
internal class RightBarTarget(
    private val eqFragment: EqFragmentNew,
    view: ImageView
) : ImageViewTarget<GifDrawable>(view) {
    override fun setResource(resource: GifDrawable?) {
        eqFragment.binding.ivRight.setImageDrawable(resource)
    }
}
