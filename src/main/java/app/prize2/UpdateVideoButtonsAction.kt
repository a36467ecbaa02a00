/*
 * Applies a button press state to the video overlay image and the subtitle outline colors, then
 * calls handleScreenState on the view model when the state is 1. Colors are resolved against the
 * passed view.
 */
package app.prize2

import android.widget.ImageView
import app.ui.util.getViewColor
import app.ui.util.setImageByState
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment

internal class UpdateVideoButtonsAction(
    private val fragment: NorbevexVideoFragment,
    private val view: ImageView
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        fragment.binding?.overlayImage?.let {
            setImageByState(
                integer!!,
                R.drawable.video_share_button_up,
                R.drawable.video_share_button_down,
                it
            )
        }
        fragment.binding?.subtitleText?.let {
            OutlineTextView.applyStateColors(
                integer!!,
                -1,
                getViewColor(R.color.colorGreyOutlineTapped, view),
                getViewColor(R.color.colorGreenVipOutline, view),
                getViewColor(R.color.colorGreenOutlineTapped, view),
                it
            )
        }
        // This check runs even when the binding is null, so state 1 still reaches the view model.
        if (integer == 1) {
            fragment.viewModel.handleScreenState()
        }
    }
}
