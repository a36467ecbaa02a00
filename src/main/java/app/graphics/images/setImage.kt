package app.graphics.images

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable resource in the image view. */
fun ImageView.setImage(@DrawableRes resId: Int) {
    setImageResource(resId)
}
