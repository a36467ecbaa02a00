/*
 * Handles touch action codes for the dynamic play-on-keys dialog's home icon. A press shows the
 * selected icon and a cancel restores the normal one. A release restores it, stores OnHome as the
 * result under DYNAMIC_PLAY_DIALOG_ACTION and closes the dialog through navigation.
 */
package dialogs

import android.view.MotionEvent
import app.glide.ImageLoader
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.keys.DynamicPlayOnKeysDialog

class DynamicPlayOnKeysHomeHandler(private val dialog: DynamicPlayOnKeysDialog) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Does nothing while the binding or its icon is null; action codes other than down, up and
        // cancel are also ignored.
        val binding = dialog.binding ?: return
        val icon = binding.icon ?: return

        when (value) {
            MotionEvent.ACTION_DOWN -> {
                ImageLoader.loadCircleResource(R.drawable.common_toolbar_home_selected, icon)
            }
            MotionEvent.ACTION_UP -> {
                ImageLoader.loadCircleResource(R.drawable.common_toolbar_home, icon)
                dialog.setResult(LoseDialogAction.OnHome, "DYNAMIC_PLAY_DIALOG_ACTION")
                dialog.closeDialogThroughNavigation(null)
            }
            MotionEvent.ACTION_CANCEL -> {
                ImageLoader.loadCircleResource(R.drawable.common_toolbar_home, icon)
            }
        }
    }
}
