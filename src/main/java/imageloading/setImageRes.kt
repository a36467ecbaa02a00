package imageloading

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** Shows the drawable in the view at once. */
fun ImageView.setImageRes(@DrawableRes drawableId: Int) = setImageResource(drawableId)
