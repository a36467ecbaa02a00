package extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable in the view. */
fun ImageView.setImage(@DrawableRes drawableId: Int) = setImageResource(drawableId)
