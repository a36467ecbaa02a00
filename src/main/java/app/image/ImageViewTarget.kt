/*
 * Adapts an ImageView to the ImageTarget callbacks. Only a successful load changes the view: it
 * sets the drawable and starts it if it is Animatable. Start and error placeholders are ignored.
 */
package app.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import imaging.ImageTarget

/**
 * Image view image load target.
 */
class ImageViewTarget(
    private val view: ImageView
) : ImageTarget {

    override val drawable: Drawable?
        get() = view.drawable

    override fun onStart(drawable: Drawable?) {
        //Ignore
    }

    override fun onSuccess(result: Drawable) {
        view.setImageDrawable(result)
        (result as? Animatable)?.start()
    }

    override fun onError(drawable: Drawable?) {
        //Ignore
    }
}
