/*
 * Binds each entry of the model's item list to one of at most four item views, giving each a
 * callback that launches a rewarded video, claims a reward or starts a store purchase. The bound
 * views' state flows are combined into one flow whose value is the state with the lowest ordinal,
 * shared eagerly in the given scope and collected there. An ERROR value dismisses the dialog with
 * a reward. SHOW_RESULT reveals the result group, hides the arrow, animates reward item 0 and then
 * cancels the collection job. The fragment supplies the tracker, view model, rewarded-video helper
 * and offer controller that the callbacks use.
 */
package app.jalmemex

import android.view.View
import com.synorio.norbevex.model.local.rolling_offer.JalmeMexModel
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import app.ui.binding2.DialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import rewardedvideo.PopupType
import jalmemex.JalmeMexItemViewState

/**
 * Collector responsible for handling the data streams of the [JalmeMexDialogFragment].
 */
internal class JalmeMexSetDataCollector(
    private val model: JalmeMexModel,
    private val fragment: JalmeMexDialogFragment,
    private val binding: DialogBinding
) {

    /**
     * launchIn does not suspend, so this returns once collection is started; handling continues in
     * scope until SHOW_RESULT cancels it or the scope ends.
     */
    suspend fun collect(scope: CoroutineScope) {
        // Declared before the flow is built so the onEach handler can cancel the job that launchIn
        // later returns.
        var launchingJob: Job? = null
        // Indices 4 and above map to null and are removed by filterNotNull, so with five items
        // only four views are bound and combined.
        val dialogItemViews = model.jalmeMexItemsList.mapIndexed { index, element ->
            val dialogItemView = when (index) {
                0 -> binding.item0
                1 -> binding.item1
                2 -> binding.item2
                3 -> binding.item3
                else -> null
            }?.apply {
                // Only item 0 can be shown as the first purchased item.
                val isFirstItemPurchased = index == 0 && model.isFirstItemPurchased
                // The item at index 3 is bound disabled, while indices 0 to 2 are enabled.
                val isEnabled = index != 3
                val navigateToFreeShippingInfo = fragment::navigateToFreeShippingInfo
                // Handed to bind; when invoked it tracks the click and stores the element's
                // rewards on the fragment, then picks one of three paths.
                val onFinished: () -> Unit = {
                    fragment.tracker().onJalmeMexItemClicked()
                    // Remember the rewards of the chosen item.
                    fragment.rewards = element.rewards
                    val isRewardedVideo = element.withRewardedVideo

                    if (isRewardedVideo && fragment.viewModel.isRefreshing) {
                        // The video path needs both the element flag and isRefreshing, which
                        // RewardedVideoStatusHandler sets and RewardedVideoErrorHandler clears;
                        // the offer id is saved and sent as an extra before the video is shown.
                        fragment.viewModel.currentOfferId = element.id
                        fragment
                            .rewardedVideoHelper
                            .setExtras(
                                mapOf("rolling_offer_id" to element.id)
                            )

                        fragment.rewardedVideoHelper
                            .showRewardedVideo(fragment.requireContext(), PopupType.ROLLING_OFFER)
                    } else {
                        val storeItem = element.storeItem
                        // Non-video elements, and video elements while isRefreshing is false,
                        // claim the reward by id when they have no store item.
                        if (storeItem == null) {
                            fragment.viewModel.claimReward(element.id)
                        } else {
                            // The repository's item is copied with the element's currency and
                            // price; if the lookup or offerController is null, nothing is
                            // purchased.
                            fragment
                                .viewModel
                                .storeRepository
                                .getStoreItem(storeItem.id)
                                ?.copy(
                                    currency = storeItem.currency,
                                    price = storeItem.price
                                )
                                ?.let {
                                    // Start the purchase of the chosen store item.
                                    fragment.offerController?.startPurchase(it, element.id)
                                }
                        }
                    }
                }

                bind(
                    element,
                    isFirstItemPurchased,
                    isEnabled,
                    onFinished,
                    navigateToFreeShippingInfo
                )
            }

            // Yields the view's state flow, or null for an unbound index.
            return@mapIndexed dialogItemView?.state
        }

        // The least advanced state among all items drives the dialog.
        launchingJob = combine(*dialogItemViews.filterNotNull().toTypedArray()) { viewStates ->
            viewStates.minByOrNull { it.ordinal } ?: JalmeMexItemViewState.ERROR
        }
            .shareIn(scope, SharingStarted.Eagerly)
            .onEach { event ->
                when (event) {
                    // The combined value is the least advanced state; if all states are tied, that
                    // shared state is the one handled here.
                    JalmeMexItemViewState.ERROR -> fragment.dismissWithReward()
                    JalmeMexItemViewState.SHOW_RESULT -> {
                        binding.apply {
                            resultGroup.visibility = View.VISIBLE

                            arrowView.visibility = View.GONE
                            // With a purchased first item, the pulse animation stops and item0
                            // fades for 330 ms before the reward is animated; otherwise the reward
                            // animates at once on this binding.
                            if (model.isFirstItemPurchased) {
                                // Stop the running animation before hiding the first item.
                                fragment.pulseAnimator?.cancel()
                                // True only for a one-item list, e.g. size 1 passes true to
                                // animateRewardItem even when moreElementsAvailable is false.
                                val isSingleFreeItem =
                                    model.isFirstItemPurchased &&
                                            model.jalmeMexItemsList.size == 1
                                val moreElementsAvailable = model.moreElementsAvailable
                                // Reads fragment.binding again when the fade ends, so nothing is
                                // animated if the binding is null by then.
                                val onAnimationFinished: () -> Unit = {
                                    fragment.binding?.let {
                                        fragment.animateRewardItem(
                                            it,
                                            0,
                                            isSingleFreeItem || moreElementsAvailable
                                        )
                                    }
                                }
                                fragment
                                    .binding
                                    ?.item0
                                    ?.let { itemView ->
                                        itemView.animateAlpha(itemView, false, 330L, onAnimationFinished)
                                    }
                            } else {
                                fragment.animateRewardItem(
                                    this,
                                    0,
                                    model.moreElementsAvailable
                                )
                            }
                        }
                        // Cancelling with reason DONE stops handling further states, so the result
                        // is shown once; if launchingJob is still null, nothing is cancelled.
                        launchingJob?.let { it.cancel("DONE") }
                    }
                    else -> Unit
                }
            }
            .launchIn(scope)
    }
}
