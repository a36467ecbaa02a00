package app.zenriren

import android.animation.Animator
import app.ui.binding2.ButtonTextBinding
import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenDialog

/**
 * When the animation ends, invokes the dialog's onCloseListener
 * and hooks up a DismissAction for the button's tap.
 */
class CelebrationAnimatorListener(
    private val dialog: ZenriRenDialog,
    private val binding: ButtonTextBinding,
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) = Unit

    /**
     * Invokes the close listener before the button handler is replaced; a cancelled animation
     * still reaches onAnimationEnd under Android's animator contract.
     */
    override fun onAnimationEnd(animator: Animator) {
        dialog.onCloseListener.invoke()
        binding.button.setOnButtonPressedListener(DismissAction(dialog))
    }

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationStart(animator: Animator) = Unit
}
