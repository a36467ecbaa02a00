/*
 * Reacts to touch states of the watch-ad button. State 0 swaps the button image and play icon to
 * their pressed drawables, states 1 and 3 swap them back to the normal ones, and any other value
 * leaves both images alone. Only state 1 acts beyond that. With a request pending it starts reward
 * tracking and the reward dialog in the view model's scope and prepares the KEYS_REFILL popup;
 * otherwise it sends ScreenEffect.Skipped on the navigation action channel.
 */
package keys

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.ScreenEffect
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import app.ui.binding2.BadgeOutlineBinding
import kotlinx.coroutines.launch
import popup.PopupType

class WatchAdStateHandler(
    private val binding: BadgeOutlineBinding,
    private val fragment: KeyWidgetFragment
) : (Int) -> Unit {
    // 0: pressed, 1: released (click), 3: cancelled
    override fun invoke(it: Int) {
        with(binding) {
            when (it) {
                0 -> keyWidgetWatchAdCtaButtonImage.setImageResource(
                    R.drawable.key_widget_watch_ad_button_pressed
                )

                1, 3 -> keyWidgetWatchAdCtaButtonImage.setImageResource(
                    R.drawable.key_widget_watch_ad_button
                )
            }

            when (it) {
                0 -> keyWidgetWatchAdPlayIcon.setImageResource(
                    R.drawable.key_widget_watch_ad_icon_pressed
                )

                1, 3 -> keyWidgetWatchAdPlayIcon.setImageResource(
                    R.drawable.key_widget_watch_ad_icon
                )
            }

            when (it) {
                1 -> {
                    fragment.getEvents().playGreenButtonRelease()
                    if (fragment.content.isRequestPending.get()) {
                        val model = fragment.content
                        // The coroutine is launched in viewModelScope, so it is tied to the view
                        // model rather than to this handler or the view, and its Job is stored in
                        // collectJob.
                        model.collectJob = model.viewModelScope.launch {
                            with(model) { trackRewardForRewardedVideoAndShowReceiveRewardDialog() }
                        }
                        fragment.fragmentHelper.initialize(fragment.requireContext(), PopupType.KEYS_REFILL)
                    } else {
                        val navigationViewModel = fragment.navigationViewModel
                        navigationViewModel.sendEvent(navigationViewModel.actionChannel, ScreenEffect.Skipped)
                    }
                }

                else -> {
                    //Do nothing
                }
            }
        }
    }


}
