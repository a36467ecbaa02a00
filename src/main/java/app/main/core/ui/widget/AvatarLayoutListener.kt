package app.main.core.ui.widget

import android.view.ViewTreeObserver
import com.synorio.norbevex.util.view.MachineInfoAvatarView
import com.synorio.norbevex.util.view.UserPlayingView

/**
 * Once the playing user view has its size, fits the avatar into its purple circle: the avatar gets
 * the icon's size and margins, then the listener removes itself.
 */
class AvatarLayoutListener(
    private val avatar: MachineInfoAvatarView,
    private val parent: UserPlayingView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val icon = parent.iconView
        // Before the first measure the icon has no size yet; wait for a later pass.
        if (icon.width == 0 || icon.height == 0) return
        avatar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        avatar.layoutParams = android.widget.FrameLayout.LayoutParams(icon.width, icon.height).apply {
            setMargins(parent.marginSmall, parent.marginSmall, parent.marginSmall, parent.marginSmall)
        }
    }
}
