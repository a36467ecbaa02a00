/*
 * Turns touch actions on the dialog's home button into icon changes and a home action. Pressing
 * shows the selected icon. Releasing restores the normal icon and sends OnHome with notification.
 * A cancel only restores the icon.
 */
package app.dialogs.lose

import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_UP
import app.glide.ImageLoader
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction

internal class HomeButtonTouchHandler(
    private val dialog: DynamicPlayOnDialog,
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        // With no binding or no secondary icon view, the touch is ignored completely, including
        // the home action.
        val binding = dialog.binding ?: return
        val imageView = binding.secondaryIcon ?: return
        when (action) {
            ACTION_DOWN -> ImageLoader.loadCircleResource(R.drawable.common_toolbar_home_selected, imageView)
            ACTION_UP -> {
                ImageLoader.loadCircleResource(R.drawable.common_toolbar_home, imageView)
                dialog.handleAction(LoseDialogAction.OnHome, notify = true)
            }

            // A cancelled gesture resets the icon without reaching handleAction, so it never leads
            // home.
            ACTION_CANCEL -> ImageLoader.loadCircleResource(R.drawable.common_toolbar_home, imageView)
        }
    }
}
