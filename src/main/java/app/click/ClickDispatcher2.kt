/*
 * Handles clicks for many unrelated screens through one View.OnClickListener: each instance holds
 * an owner object and an integer actionId, and onClick switches on the id, casts the owner to the
 * type that branch expects and calls into it. Ids 0 to 28 each have their own branch, and any
 * other id falls to the last branch, which treats the owner as a LoseWithLevelUpDialog. Most
 * branches just forward to the owner's methods, view models, navigation helpers or callbacks. The
 * longer branches run the PayPal token step, validate and send a developer machine update, and
 * decide what happens when a gift box video ends.
 */
package app.click

import io.reactivex.Completable
import app.analytics2.PurchaseAnalytics
import android.os.Bundle
import android.util.Log
import android.view.View
import androidschedulers.MainSchedulers
import com.fenvivia.androidapi.models.SdkRequest
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.facebook.internal.WebDialog
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.R
import com.synorio.norbevex.core_prefs_api.user.AddressModel
import com.synorio.norbevex.feature.machine.api.MachineFlagsModel
import com.synorio.norbevex.util.view.game.ChatView
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView
import com.synorio.norbevex.great_claw.impl.ui.dialog.info.IxnoDorInfoDialog
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import com.synorio.norbevex.model.api.game.UpdateMachineModel
import com.synorio.norbevex.model.api.game.UpdateMachinePrizeItemModel
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.ui.dailybonus.DailyBonusGiftBoxFragment
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceDialog
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceViewModel
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.data.DemoWinnersOfferDialogResult
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.developer.developermachinedetail.DeveloperMachineDetailViewModel
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment
import com.synorio.norbevex.ui.giftbox.GiftBoxFragment
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.util.dialogs.MultipleExchangeOfferDialog
import com.synorio.norbevex.util.dialogs.PreRatingDialog
import com.synorio.norbevex.util.dialogs.PreRatingDialogAction
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.synorio.norbevex.util.dialogs.freebieinfo.FreebieInfoForSubscriberDialog
import com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog
import developer.ForbiddenPopupAction
import developer.NotesErrorPopupAction
import developer.UpdateMachineError
import developer.UpdateMachineSuccess
import app.calls.UpdateMachineLambda
import app.injection.PrizesContainerFragmentAction
import common.util.ConsumableValue
import ui.faq.FaqUiEvent
import ui.faq.FaqViewHolder
import video.PlaybackMode
import app.lobby.list.MachineInfoClick
import app.lobby.list.PrizeToPlayHolder
import androidx.navigation.ActionOnlyNavDirections as ToSubscriptionInfoAction
import app.debug.fragment.FragmentDebugUtils
import paypal.PayPalManager
import app.calls.performCompletableAction
import com.google.android.exoplayer2.Player
import popup.PairFactory
import app.rx.util.subscribeCompletableWithError
import app.scheduling.IoSchedulers
import app.shipping.callbacks.ActionShippingFragmentToPrizesContainerFragment
import store.bundle2.SubscriptionViewHolder
import bonus.StoreEvent
import app.norbevex.StringResources
import app.avatar.SubscriptionTiers
import app.norbevex.viewmodel.SimpleViewModel

/**
 * The creator must pair owner and actionId correctly, because each branch uses an as cast that
 * throws ClassCastException when owner is not the expected type. Both values are fixed at
 * construction, so a given instance always runs the same branch on every click.
 */
class ClickDispatcher2(val owner: Any, val actionId: Int) : View.OnClickListener {
   override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val fragment = owner as PayPalFragment
                val request: SdkRequest = PayPalFragment.sdkRequest
                val token = PayPalManager.payPalToken
                // When the cached PayPal token equals the empty string, a token is requested from
                // the API. Otherwise the cached token is passed straight to startWebViewActivity
                // and no request is made.
                if ("" == token) {
                    Log.d("i", "create payPalToken")
                    // The progress view is shown before the token request is made. The request's
                    // outcome goes to a PayPalTokenListener that holds this fragment, and the web
                    // view is not started from this branch.
                    fragment.progressView.visibility = View.VISIBLE
                    PayPalManager.api.createPayPalToken(
                        request.amount,
                        request.currencyNameCode,
                        PayPalTokenListener(fragment)
                    )
                } else {
                    Log.d("i", "startWebViewActivity")
                    fragment.startWebViewActivity(token)
                }
            }
            // A new listener is built from the wrapper on every click, and the clicked view is
            // forwarded to it unchanged.
            1 -> (owner as DefaultInAppMessageViewWrapper).createClickListener().onClick(
                view
            )
            // If messageClickableView is null, the safe call skips performClick and the click does
            // nothing.
            2 -> (owner as InAppMessageFullView).messageClickableView?.performClick(
            )
            3 -> (owner as WebDialog).cancel()
            4 -> (owner as ChatView).toggle()
            5 -> {
                val machineView = owner as SkinsFtueMachineView
                (machineView.onClaimFreeSkin).invoke()
                machineView.nextState()
            }
            6 -> {
                val dialog = owner as IxnoDorInfoDialog
                dialog.sharedState.playTap()
                // The result is stored under the GREAT_CLAW_INFO_DIALOG_RESULT key before the
                // dialog is closed through navigation.
                dialog.setResult(
                    IxnoDorInfoDialog.IxnoDorInfoDialogResult.ClosedByXButton,
                    "GREAT_CLAW_INFO_DIALOG_RESULT"
                )
                dialog.closeDialogThroughNavigation(null)
            }
            7 -> {
                val dialog = owner as IxnoDorDialog
                dialog.sharedState.playTap()
                // When findNavController returns null, the safe call skips the navigation, so only
                // the tap sound plays.
                val navController = FragmentDebugUtils.findNavController(dialog, false)
                navController?.navigate(R.id.to_ixnoDorInfoDialog, Bundle(), null)
            }
            8 -> {
                val gallery = owner as SkinsGallery
                gallery.emitSkinGalleryEvent(SkinsGallery.GalleryEvent.OnInfoRequested)
            }
            9 -> {
                val fragment = owner as DailyBonusGiftBoxFragment
                // The branch acts only when playerState is 0. In any other state the player is
                // left untouched.
                if (fragment.playerState == 0) {
                    val player = fragment.exoPlayer
                    val windowIndex = player.currentMediaItemIndex
                    if (windowIndex != -1) {
                        // seek to the window's default position
                        player.seekTo(windowIndex, -9223372036854775807L)
                    }
                }
            }
            10 -> {
                val fragment = owner as DeliveryDetailsFragment
                val viewModel = fragment.viewModel
                val binding = fragment.binding
                // An address model is built only while the fragment still has a binding. With a
                // null binding, model stays null and nothing is posted.
                val model: AddressModel? = if (binding != null) {
                    fragment.buildAddressModel(binding)
                } else {
                    null
                }
                if (model != null) {
                    SimpleViewModel.postValue(
                        viewModel.userModel,
                        model
                    )
                }
                // Navigation to the country chooser runs whether or not a model was posted. For
                // example, with a null binding the user model keeps its old value but the screen
                // still changes.
                FragmentDebugUtils.navigateWithOptions(
                    fragment,
                    ToSubscriptionInfoAction(R.id.action_deliveryDetailsFragment_to_chooseCountryFragment),
                    false,
                    null,
                    null,
                    14
                )
            }
            11 -> {
                val dialog = owner as DemoLowBalanceDialog
                val model : DemoLowBalanceViewModel = dialog.viewModel
                val coins = DemoLowBalanceViewModel.LowBalanceEvent.PurchaseMoreCoins
                // This branch only emits PurchaseMoreCoins into the view model's events and does
                // not close the dialog itself.
                model.sendEvent(model.events, coins)
            }
            12 -> (owner as RalneZaDemoDialog).onBackPressedDismiss()
            13 -> {
                val offerViewModel = (owner as DemoWinnersOfferDialog).viewModel
                val forfeit = PurchaseAnalytics.FORFEIT
                // The forfeit shipping submission is made first, and only then is the dialog
                // dismissed with ClosedWithoutPurchase.
                offerViewModel.submitShipping(forfeit)
                owner.dismissWithResult(DemoWinnersOfferDialogResult.ClosedWithoutPurchase)
            }
            14 -> {
                val fragment = owner as NorbevexDeveloperMachineDetailFragment
                val viewModel: DeveloperMachineDetailViewModel = fragment.viewModel
                // Checks run in a fixed order: developer access first, then note length, and only
                // when both pass is the update request built and sent. Each failed check posts a
                // single popup to popupQueue and stops there.
                val hasAccess = viewModel.userModelPrefs.developer.get()
                val popupQueue = viewModel.popupQueue
                if (!hasAccess) {
                    val forbiddenText = StringResources.getString(R.string.popup_button_error_access_forbidden)
                    val pair = PairFactory.withAction(
                        StringResources.popupText(forbiddenText, forbiddenText),
                        ForbiddenPopupAction.INSTANCE
                    )
                    SimpleViewModel.postValue(popupQueue, ConsumableValue(pair))
                } else {
                    val notes = viewModel.machineName
                    // Null notes count as length 0. For example, a 10-character note is rejected
                    // with the notes error popup, while an 11-character note goes on to the
                    // request.
                    val notesText = notes.get()
                    // notes must be longer than 10 characters
                    if ((notesText?.length
                            ?: 0) <= 10
                    ) {
                        val errorText = StringResources.getString(R.string.developer_menu_notes_error)
                        val pair = PairFactory.withAction(
                            StringResources.popupText(errorText, errorText),
                            NotesErrorPopupAction.INSTANCE
                        )
                        SimpleViewModel.postValue(popupQueue, ConsumableValue(pair))
                    } else {
                        val ticketCount = viewModel.ticketCount.get()
                        val vip = viewModel.machineModel.flags.vip
                        val visible = viewModel.visible.get()
                        val enabled = viewModel.enabled.get()
                        val exclusive = viewModel.machineModel.flags.isExclusive
                        // The flags mix two kinds of values: vip and isExclusive are copied from
                        // the stored machineModel, while visible and enabled come from the
                        // editable fields.
                        val flags =
                            MachineFlagsModel(vip, visible, enabled, exclusive)
                        val prizeCount = viewModel.prizeCount.get()
                        val prizeItem =
                            UpdateMachinePrizeItemModel(ticketCount, flags, prizeCount)
                        val title = "${viewModel.titleText.get()}"
                        val prizeId = viewModel.machineModel.prizeId
                        val currentNotes = notes.get()
                        // The notes are read again at this point, and a null value is sent as an
                        // empty string.
                        val notesValue = currentNotes ?: ""
                        val updateModel = UpdateMachineModel(title, prizeId, notesValue, prizeItem)
                        // showNoConnection is called on the view model before the request is
                        // started.
                        viewModel.showNoConnection()
                        val repository = viewModel.devMenuRepository
                        val updateMachine = UpdateMachineLambda(updateModel)
                        // subscribeOn(IoSchedulers.io) runs the request off the main thread, and
                        // observeOn(MainSchedulers.mainThread()) delivers UpdateMachineSuccess or
                        // UpdateMachineError on the main thread. The resulting disposable is
                        // passed to a1_2.addDisposable together with the view model's disposables.
                        a1_2.addDisposable(
                                performCompletableAction(
                                    repository.norbevexApi,
                                    repository.networkPrefs,
                                    repository.userModelPrefs,
                                    updateMachine
                                ).subscribeOn(IoSchedulers.io).observeOn(MainSchedulers.mainThread()).subscribeCompletableWithError(
                                UpdateMachineSuccess(viewModel),
                                UpdateMachineError(viewModel)
                            ), viewModel.disposables
                        )
                    }
                }
            }
            15 -> {
                val fragment = owner as NorbevexDeveloperMachineListFragment
                // This branch only asks the list view model to refresh its machines.
                fragment.viewModel.refreshMachineList()
            }
            16 -> {
                val holder = owner as FaqViewHolder
                val question = holder.item
                // When the holder has no bound item, no Expand event is sent.
                if (question != null) {
                    val event = FaqUiEvent.Expand(question)
                    holder.onToggle.invoke(event)
                }
            }
            17 -> {
                val fragment = owner as GiftBoxFragment
                val viewModel = fragment.viewModel
                val index = fragment.currentMediaIndex
                // The playback mode comes from the video at the fragment's current media index,
                // looked up in the view model's list.
                val type = viewModel.videos[index].playbackMode
                when (type) {
                    PlaybackMode.REPEAT_INFINITE -> {
                        // For an infinitely repeating video, this click only switches repeat off.
                        // The summary check and the next-item logic do not run for it.
                        fragment.exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                    }
                    else -> {
                        // The summary is shown once, when the per-video counters add up to the
                        // number of videos. For example, 3 videos with counters 1, 1 and 1 sum to
                        // 3. Setting summaryShown before touching the binding stops later clicks
                        // from showing it again, even if the binding is null.
                        if (fragment.viewModel.videoCounters.value.sum() == fragment.viewModel.videos.size && !fragment.summaryShown) {
                            fragment.summaryShown = true
                            val binding = fragment.binding
                            if (binding != null) {
                                binding.summaryCta.visibility = View.VISIBLE
                                fragment.applyGoldenSummary(binding)
                            }
                        } else {
                            val player = fragment.exoPlayer
                            // The player moves to the next item only while it is playing and the
                            // summary has not been shown. In every other case restartPlayback is
                            // called.
                            if (player.isPlaying && !fragment.summaryShown) {
                                player.seekToNextMediaItem()
                            } else {
                                fragment.restartPlayback()
                            }
                        }
                    }
                }
                // videoEnded is set on every path through this branch, including the repeat-off
                // path.
                fragment.videoEnded = true
            }
            18 -> {
                val fragment = owner as BottomBarFragment
                // The action is created with false and given directly to the navigation helper.
                FragmentDebugUtils.navigate(
                    fragment,
                    PrizesContainerFragmentAction(false)
                )
            }
            19 -> {
                val holder = owner as PrizeToPlayHolder
                val item = holder.item
                if (item != null) {
                    val machineId = item.id
                    val click = MachineInfoClick(machineId)
                    holder.onPrizeClick.invoke(click)
                }
            }
            20 -> {
                val fragment = owner as MainLoginFragment
                val userStore = fragment.viewModel.userModelPrefs
                // The stored value is toggled on each click.
                userStore.termsAgreed.set(
                    !userStore.termsAgreed.get()
                )
            }
            21 -> {
                val fragment = owner as ShippingFragment
                // This uses the same helper, arguments and trailing 14 as the delivery details
                // branch, but with a shipping-to-prizes action.
                FragmentDebugUtils.navigateWithOptions(
                    fragment,
                    ActionShippingFragmentToPrizesContainerFragment(false),
                    false,
                    null,
                    null,
                    14
                )
            }
            22 -> {
                val fragment = owner as com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
                // Users in the club's A/B test get a subscriber or non-subscriber info dialog
                // depending on whether the user is verified; everyone else gets the general
                // freebie info dialog.
                if (SubscriptionTiers.isInAbTest(fragment.viewModel.userSettings)) {
                    if (fragment.viewModel.isUserVerified()) {
                        // ToSubscriptionInfoAction is the ActionOnlyNavDirections import under
                        // another name. It carries only the destination id, with no arguments, so
                        // all three paths in this branch differ only in the id.
                        val id = (R.id.to_freebieInfoForSubscriberDialog)
                        FragmentDebugUtils.navigate(
                            fragment,
                            ToSubscriptionInfoAction(
                                id
                            )
                        )
                    } else {
                        val id = R.id.to_freebieInfoForNonSubscriberDialog
                        FragmentDebugUtils.navigate(
                            fragment,
                            ToSubscriptionInfoAction(
                                id
                            )
                        )
                    }
                } else {
                    val id = (R.id.to_freebieInfoDialog)
                    FragmentDebugUtils.navigate(
                        fragment,
                        ToSubscriptionInfoAction(id)
                    )
                }
            }
            23 -> {
                val holder = owner as SubscriptionViewHolder
                // The Refresh event is sent only when the holder has a subscription bound.
                // Otherwise the click is ignored.
                if (holder.subscription != null) {
                    val event = StoreEvent.Refresh
                    holder.callback.invoke(event)
                }
            }
            24 -> (owner as MultipleExchangeOfferDialog)
                .onBackPressedDismiss()
            25 -> {
                val dialog = owner as PreRatingDialog
                // The OnClose action is stored under the PRE_RATING_DIALOG_ACTION key before the
                // dialog is closed.
                dialog.setResult(PreRatingDialogAction.OnClose, "PRE_RATING_DIALOG_ACTION")
                dialog.closeDialogThroughNavigation(null)
            }
            26 -> {
                val dialog = owner as SelnoZoDialog
                dialog.closeDialogThroughNavigation(null)
            }
            27 -> {
                val dialog = owner as FreebieInfoForSubscriberDialog
                dialog.closeDialogThroughNavigation(null)
            }
            28 -> {
                val dialog = owner as DynamicPlayOnDialog
                // The close is handled by the dialog's own handleAction with OnClose and true, not
                // by closing through navigation directly.
                dialog.handleAction(LoseDialogAction.OnClose, true)
            }
            else -> {
                // Any actionId outside 0 to 28, including negative ones, reaches this branch, so
                // its owner must be a LoseWithLevelUpDialog or the cast throws.
                val dialog = owner as LoseWithLevelUpDialog
                dialog.onClose()
            }
        }
    }
}
