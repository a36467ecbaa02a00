/*
 * Plays the reward dialog's lock-break sequence as a chain of callbacks. Item 2's lock explodes,
 * then items 2 and 3 appear, then item 1, and finally the dialog either closes with the reward or
 * animates the reward item. Each stage is the end listener of the one before, so it runs only if
 * that stage reaches its end. Every stage reads fragment.binding again and stops without effect
 * once the view is gone.
 */
package app.jalmemex

import android.graphics.drawable.AnimationDrawable
import androidx.core.view.isVisible
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import extensions.viewScope
import kotlinx.coroutines.launch
import jalmemex.AnimationDrawableHideCoroutine

class LockAnimationLambda(
    private val fragment: JalmeMexDialogFragment,
    private val showStep: Boolean,
    private val flag: Boolean
) : () -> Unit {
    override fun invoke() {
        // This is built first, but it runs only when the explosion coroutine calls its end
        // listener.
        val revealItems: () -> Unit = {
            val animateItem1: () -> Unit = {
                val animateWin: () -> Unit = {
                    if (showStep) {
                        fragment.dismissWithReward()
                    } else {
                        fragment.binding?.let { binding -> fragment.animateRewardItem(binding, 1, flag) }
                    }
                }
                fragment.binding?.let { binding ->
                    binding.dialogJalmeMexItem1?.run {
                        animateItem(
                            imageView = this,
                            visibilityState = true,
                            delayedDuration = 200L,
                            onAnimationEndListener = animateWin
                        )
                    }
                }
            }
            fragment.binding?.let { binding ->
                fragment.soundPlayer.playItemSound()
                // Only item 3's appearance carries the chain on. Item 2 gets the no-op callback,
                // so the end of its animation is ignored.
                fragment.animateItemAppearance(binding.dialogJalmeMexItem2, EmptyLambda)
                fragment.animateItemAppearance(binding.dialogJalmeMexItem3, animateItem1)
            }
        }
        fragment.binding?.dialogJalmeMexItem2?.let { item ->
            with(item.binding) {
                // Item 2's settings icon is made non-interactive and fully transparent before the
                // explosion plays over it.
                dialogControllerSettingIcon.setEnabled(false)
                dialogControllerSettingIcon.setClickable(false)
                dialogControllerSettingIcon.setFocusableInTouchMode(false)
                dialogControllerSettingIcon.setAlpha(0f)

                // If the view has no scope, or its drawable is not an AnimationDrawable, nothing
                // animates and revealItems never runs. In that case only the final sound still
                // plays.
                jalmeMexItemLockExplosionAnimationView.viewScope()?.let { scope ->
                    jalmeMexItemLockExplosionAnimationView.isVisible = true
                    val animationDrawable = jalmeMexItemLockExplosionAnimationView.drawable as? AnimationDrawable
                    animationDrawable?.let {
                        scope.launch {
                            jalmemex.AnimationDrawableHideCoroutine(
                                imageView = jalmeMexItemLockExplosionAnimationView,
                                visible = false,
                                dialogControllerLayout = this@with,
                                onAnimationEndListener = revealItems
                            )
                        }
                        it.start()
                    }
                }
            }
        }
        // Played on every call, whether or not the animation could start.
        fragment.soundPlayer.playSound()
    }

}
