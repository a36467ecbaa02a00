/*
 * A callback that passes true, true and the given images to setVisibilityState.
 */
package app.calendar.animations

import android.widget.ImageView
import app.ui.util.setVisibilityState

class ShowRewardImages(private val views: Array<ImageView>) : () -> Unit {
    override fun invoke() {
        setVisibilityState(true, true, *views)
    }
}
