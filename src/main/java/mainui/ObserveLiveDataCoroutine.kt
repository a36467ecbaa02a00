/*
 * Keeps the main activity's views in step with four view-model streams, each collected in its own
 * child coroutine. observeLiveData extends a caller-supplied CoroutineScope, so the coroutines
 * live as long as that scope. flowWithLifecycle stops each collection when the activity falls
 * below its state (STARTED, or RESUMED for the sale animation) and restarts it when the activity
 * reaches that state again. Prize state feeds toolbar badges, navigation events are dispatched to
 * the activity, drawer helper and nav controller, a boolean toggles sale animations, and profile
 * data feeds the profile view. Every collector reaches its views through the activity, so its
 * binding, helpers and view models must exist before this runs.
 */
package mainui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import app.profile.ProfileUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.dimenPx

internal class ObserveLiveDataCoroutine(private val activity: NorbevexMainActivity) {

    /**
     * Each launch returns at once, so this returns after all four collectors start; they run until
     * the scope is cancelled.
     */
    suspend fun CoroutineScope.observeLiveData() {
        launch {
            activity.viewModel.prizeFlow
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    activity.binding.toolbar.setupBadges(state)
                }
        }

        launch {
            activity.navViewModel.navigationChannel
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
                .collect { event ->
                    when (event) {
                        is NavigationEvent.ShareAction -> {
                            val shareModel = event.shareDetailsModel
                            // The read-permission flag lets the receiving app open the logo URI
                            // passed as the stream extra.
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_SUBJECT, shareModel.subject)
                                putExtra(Intent.EXTRA_TEXT, shareModel.shareText)
                                putExtra(Intent.EXTRA_STREAM, shareModel.logoUri)
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // When no installed app handles ACTION_SEND, resolveActivity returns
                            // null and the share event is dropped without feedback.
                            if (shareIntent.resolveActivity(activity.packageManager) != null) {
                                val chooser = Intent.createChooser(shareIntent, "")
                                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                activity.startActivityForResult(chooser, 10)
                            }
                        }
                        NavigationEvent.Idle -> {
                            activity.drawerLayoutsHelper.collapseDrawer()
                        }
                        is NavigationEvent.StartGoogleLogin -> {
                            activity.signInWithGoogle(event.existingUser, event.fromPromotion)
                        }
                        is NavigationEvent.StartFacebookLogin -> {
                            activity.loginWithFacebook(event.existingUser, event.fromPromotion)
                        }
                        // Close and Dismiss mirror each other: Close shows the queue drawer and
                        // hides the profile view, Dismiss does the reverse, and both then toggle
                        // the drawer. If a find call returns null, that visibility change is
                        // skipped but the toggle still runs.
                        NavigationEvent.Close -> {
                            activity.drawerLayoutsHelper.findProfileView()?.visibility = View.GONE
                            activity.drawerLayoutsHelper.findQueueDrawer()?.visibility = View.VISIBLE
                            activity.drawerLayoutsHelper.toggleDrawer()
                        }
                        NavigationEvent.Dismiss -> {
                            activity.drawerLayoutsHelper.findProfileView()?.visibility = View.VISIBLE
                            activity.drawerLayoutsHelper.findQueueDrawer()?.visibility = View.GONE
                            activity.drawerLayoutsHelper.toggleDrawer()
                        }
                        is NavigationEvent.Empty -> {
                            activity.navController.navigate(R.id.to_tierTutorialDialog, Bundle())
                        }
                        is NavigationEvent.PurchaseSubscriptionOffer -> {
                            // A null helper skips the offer entirely. The SKU comes from looking
                            // up the offer's store item by id and falls back when the item or its
                            // SKU is null.
                            activity.helper?.showOffer(
                                event.subscriptionOffer,
                                event.itemSource,
                                activity.viewModel.storeRepository.findStoreItemById(event.subscriptionOffer.storeItemId)?.skuAndroid ?:"",
                                event.purchasePoint,
                                event.demoModeActivated
                            )
                        }
                        is NavigationEvent.UpdateGarteRiaBlock -> {
                            // Hiding the block changes only the container, so the bottom part's
                            // visibility and the top part's height keep whatever values they last
                            // had.
                            val isVisible = event.isVisible
                            activity.binding.frameDualView.container.visibility =
                                    if (isVisible) View.VISIBLE else View.GONE

                            if (isVisible) {
                                if (event.onlyToolbar) {
                                    // Only the top part stays, shrunk to the toolbar's height
                                    activity.binding.frameDualView.bottomPart.visibility = View.GONE
                                    // The cast throws if the top part's layout params are not
                                    // FrameLayout params. Assigning the params back is what makes
                                    // the view apply the new height.
                                    activity.binding.frameDualView.topPart.layoutParams =
                                        (activity.binding.frameDualView.topPart.layoutParams as FrameLayout.LayoutParams).apply {
                                            height = R.dimen.toolbar_height.dimenPx(activity)
                                        }
                                } else {
                                    activity.setupGarteRiaBlock(activity.binding)
                                }
                            }
                        }
                        // The remaining navigation events need no handling here
                        else -> {}
                    }
                }
        }

        launch {
            // RESUMED means the animation state is applied only while the activity is in the
            // foreground; collection restarts on each resume.
            activity.navViewModel.toolbarSaleAnimationState
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                .collect { toolbarSaleAnimationActive ->
                    if (toolbarSaleAnimationActive) {
                        // A null toolbar binding leaves both animations unchanged.
                        activity.binding.toolbar.binding?.let {
                            it.saleSparksAnimation.visibility = View.VISIBLE
                            it.saleSparksAnimation.playAnimation()
                            // While the sale is active, the balance animation replaces imageTwo;
                            // the other branch restores imageTwo and stops the animation.
                            it.balanceView.binding.apply {
                                animation.visibility = View.VISIBLE
                                animation.playAnimation()
                                imageTwo.visibility = View.GONE
                            }
                        }
                    } else if (!toolbarSaleAnimationActive) {
                        activity.binding.toolbar.binding?.let {
                            it.saleSparksAnimation.visibility = View.GONE
                            it.saleSparksAnimation.cancelAnimation()
                            it.balanceView.binding.apply {
                                animation.visibility = View.GONE
                                animation.cancelAnimation()
                                imageTwo.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        }

        launch {
            activity.viewModel.profileHelper.getPageData()
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    (state as? ProfileUiState)?.let { activity.drawerLayoutsHelper.findProfileView()?.setUiState(it) }
                }
        }
    }
}
