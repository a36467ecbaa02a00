/*
 * Turns each JalmeMexState into view changes on the dialog. A loaded offer restarts the countdown,
 * loads the header logo, sets the see-more row and, after a delay, sets up every item. Loading
 * swaps the content for the spinner, and an error closes the dialog with its reward. Nothing
 * happens when the fragment has no binding.
 */
package app.jalmemex

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexState
import app.garteria.ImageLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.norbevex.StringResources
import time.TimeFormatter

class OfferStateRenderer(private val fragment: JalmeMexDialogFragment) : (JalmeMexState) -> Unit {
    override fun invoke(state: JalmeMexState) {
        fragment.binding?.let { binding ->
            when (state) {
                is JalmeMexState.LoadedState -> {
                    val jalmeMexDialogModel = state.model

                    // The earlier timer is cancelled so that a repeated loaded state does not
                    // leave the old countdown running.
                    fragment.countDownTimer?.cancel()
                    // The remaining time is availableTill minus now. For example, 5000 minus 2000
                    // gives 3000, and a deadline already past gives a negative value.
                    fragment.countDownTimer = JalmeMexCountdownTimer(
                        binding,
                        fragment,
                        jalmeMexDialogModel.availableTill - TimeFormatter.now()
                    ).start()

                    jalmeMexDialogModel.logoUrl?.let {
                        val header = binding.dialogJalmeMexHeader
                        val requestManager = Glide.with(header.context)
                        val requestOptions = ImageLoader.requestOptions(DecodeFormat.PREFER_ARGB_8888, null)
                        val requestBuilder = requestManager.load(it).listener(GlideImageListener())
                        (requestBuilder.apply(requestOptions) ?: requestBuilder).into(header)
                    }

                    // The see-more label text is set only when the row is shown.
                    binding.dialogJalmeMexSeeMoreGroup.isVisible = if (jalmeMexDialogModel.moreElementsAvailable) {
                        binding.dialogJalmeMexSeeMoreText.text =
                            StringResources.getString("rolling_offer_popup_arrow_see_more")
                        true
                    } else {
                        false
                    }

                    // Item setup waits ROLLING_OFFER_ANIMATION_DELAY and then uses the binding
                    // captured here. The job is tied to the fragment's lifecycle, and its failures
                    // go to exceptionHandler.
                    fragment.lifecycleScope.launch(fragment.exceptionHandler) {
                        delay(ROLLING_OFFER_ANIMATION_DELAY)
                        jalmeMexDialogModel.timeZoneAvailabilities.forEach {
                            binding.setupItemWithAction(it)
                        }
                    }
                }
                is JalmeMexState.LoadingState -> {
                    binding.dialogJalmeMexContent.isVisible = false
                    binding.dialogJalmeMexLoading.isVisible = true
                }
                is JalmeMexState.ErrorState -> {
                    fragment.dismissWithReward()
                }
            }
        }
    }
}
