package machineviews

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.synorio.norbevex.saga.common.ui.view.SagaMachineInfoAvatarView
import com.synorio.norbevex.saga.machine.ui.view.SagaUserPlayingView

/**
 * Once laid out, sizes the avatar to the icon background's width minus the avatar inset and
 * centres it; it listens to that one layout only.
 */
class CenterAvatarOnLayoutListener(
    private val viewGroup: SagaUserPlayingView,
    private val avatarView: SagaMachineInfoAvatarView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        val size = viewGroup.iconBackgroundView.width - viewGroup.avatarInset
        avatarView.layoutParams = FrameLayout.LayoutParams(size, size).apply {
            gravity = Gravity.CENTER
        }
    }
}
