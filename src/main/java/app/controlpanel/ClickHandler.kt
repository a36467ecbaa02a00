/*
 * Routes clicks from many screens through one View.OnClickListener: the integer code given at
 * construction picks a branch, and that branch casts the stored owner object to the type it
 * expects. The branch then sends an event, updates a view model, navigates or closes a dialog. All
 * state it touches lives in the owner and its view model; the handler keeps only the owner and the
 * code. The code and owner type must agree, since each branch casts without checking.
 */
package app.controlpanel

import controlpanel.ConfirmDialogAction
import android.view.View

import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.ui.controlpanel.ControlPanelEvent
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView
import com.synorio.norbevex.great_claw.impl.ui.dialog.info.IxnoDorInfoDialog
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.ui.bluesnappurchasedetails.PaymentMethod
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment
import com.synorio.norbevex.ui.deliverydetails.DeliveryDetailsFragment
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixEvents
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixViews
import com.synorio.norbevex.ui.demo.dialogs.DemoWinDialog
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceDialog
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import com.synorio.norbevex.ui.demo.dialogs.welcome.WelcomeDemoDialog
import com.synorio.norbevex.ui.demo.model.GameSessionInfo
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.developer.developermachinedetail.DetailEvent
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment
import com.synorio.norbevex.ui.developer.developermachinelist.NavigationAction
import com.synorio.norbevex.ui.free_play.FreePlayIntroductionDialog
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.lobby.search.SearchState
import com.synorio.norbevex.ui.shipping.ShippingAction
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragment
import com.synorio.norbevex.ui.uservideos.VideoAction
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import com.synorio.norbevex.util.dialogs.FreebieReachNeededLevelDialog
import com.synorio.norbevex.util.dialogs.InviteDialog
import com.synorio.norbevex.util.dialogs.PersonalOfferDialog
import com.synorio.norbevex.util.dialogs.calendar.IntroCalendarDialog
import com.synorio.norbevex.util.dialogs.freebieinfo.FreebieInfoDialog
import com.synorio.norbevex.util.dialogs.keys.KeysInfoDialog
import com.google.android.play.core.assetpacks.a1_2

import app.analytics2.OfferAnalytics
import app.norbevex.popupContent
import app.norbevex.stringRes
import developer.ForbiddenPopupAction
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import app.developer.list.MachineNameFilter
import app.injection.ToSubscriptionExtendedAction
import app.navigation.core.ToSubscriptionInfoAction
import app.navigation.findNavControllerSafely
import app.navigation.navigate
import app.navigation.navigateSafely
import base.setLiveDataValue
import common.util.ConsumableValue
import ui.skins.gallery.GalleryEvent
import ui.bonus.CalendarBonusEvents
import ui.bonus.CalendarBonusViewHolder
import items.ItemViewHolder
import app.uservideos.holder.VideoViewHolder
import app.dialog3.InfoDialogFragment
import app.injection.ToStoreContainerFragment

/**
 * v is the screen, dialog or view holder that owns the clicked view, and code (0 to 28, or
 * anything else for the last branch) chooses the action; a v of the wrong type makes the cast in
 * the chosen branch throw ClassCastException.
 */
class ClickHandler(
    private val v: Any,
    private val code: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            0 -> {
                val that = v as RegularControlPanel
                // The panel click is only reported once ftueMode has reached USER_PLAYING or a
                // later mode and the machine buttons are not blocked; earlier modes or blocked
                // buttons drop the click silently.
                if (that.ftueMode >= ConfirmDialogAction.USER_PLAYING && !that.machineButtonsBlocked) {
                    that.sendEvent(ControlPanelEvent.PanelClicked)
                }
            }
            1 -> {
                val that = v as SkinsFtueMachineView
                // Clicks outside states that wait for input are ignored, so neither the click
                // sound nor a state advance happens.
                if (that.state.waitsForInput) {
                    that.soundManager.playClickSound()
                    that.nextState()
                }
            }
            2 -> {
                val that = v as IxnoDorInfoDialog
                // The result is stored under the "GREAT_CLAW_INFO_DIALOG_RESULT" key before the
                // dialog closes, so whoever reads that key sees ClosedByLetsGoButton.
                that.setResult(
                    IxnoDorInfoDialog.IxnoDorInfoDialogResult.ClosedByLetsGoButton,
                    "GREAT_CLAW_INFO_DIALOG_RESULT"
                )
                that.closeDialogThroughNavigation(null)
            }
            3 -> {
                val that = v as SkinsGallery
                that.emitSkinGalleryEvent(SkinsGallery.GalleryEvent.OnClosePressed)
                that.soundManager.playClickSound()
            }
            4 -> {
                val that = v as ItemViewHolder
                // The adapter position is read at click time, so it matches the holder's current
                // binding; RecyclerView reports NO_POSITION (-1) for an unbound holder.
                that.onClick(GalleryEvent.OnItemClick(that.bindingAdapterPosition))
            }
            5 -> {
                val that = v as PurchaseDetailsFragment
                val myViewModel = that.viewModel
                // Stores the fixed PaymentMethod constant in selectedPaymentMethod through the
                // view model's updateValue.
                myViewModel.updateValue(myViewModel.selectedPaymentMethod, PaymentMethod.GOOGLE_PAY)
            }
            6 -> {
                val that = v as DeliveryDetailsFragment
                val myViewModel = that.viewModel
                // If binding is null, or buildAddressModel returns null, userModel is left
                // unchanged, but the navigation on the next line still runs.
                that.binding?.let { that.buildAddressModel(it) }?.let { myViewModel.userModel.setLiveDataValue(it) }
                navigate(that, ToSubscriptionInfoAction(R.id.action_deliveryDetailsFragment_to_brimeTixFragment))
            }
            7 -> {
                val that = v as BrimeTixViews.EnterManuallyView
                that.onItemClick(BrimeTixEvents.EnterManually)
            }
            8 -> {
                val that = v as DemoWinDialog
                that.onLeaveClicked()
            }
            9 -> {
                val that = v as DemoLowBalanceDialog
                that.onBackPressedDismiss()
            }
            10 -> {
                val that = v as DemoNorbevexUnlimitedDialog
                // The purchase is started first; the result and back-stack pop below run whether
                // or not it completes.
                that.viewModel.startPurchase(OfferAnalytics.DECLINE_CTA)
                // A non-null gameSessionId becomes a GameSessionInfo with a null second field; a
                // null id yields null and selects the else branch.
                val gameSessionInfo = that.args
                    .gameSessionId
                    ?.let { id -> GameSessionInfo(id, null) }
                // Exactly one result is set: the session info under "gameSessionId" when an id
                // exists, otherwise Closed under the dialog-result key.
                if (gameSessionInfo != null) {
                    that.setParcelableResult("gameSessionId", gameSessionInfo)
                } else {
                    that.setParcelableResult(
                        "DEMO_UNLOCK_FULL_EXPERIENCE_DIALOG_RESULT",
                        DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult.Closed
                    )
                }
                // Pops entries above lobbyFragment while keeping the lobby itself (inclusive is
                // false); nothing happens if no nav controller is returned.
                that.findNavControllerSafely(false)?.popBackStack(R.id.lobbyFragment, false)
            }
            11 -> {
                val that = v as WelcomeDemoDialog
                that.onBackPressedDismiss()
            }
            12 -> {
                val that = v as NorbevexDeveloperMachineDetailFragment
                val myViewModel = that.viewModel
                // Non-developers get a forbidden popup instead of a refresh, and the refresh event
                // is only sent when the developer preference is true.
                if (!myViewModel.userModelPrefs.developer.value) {
                    val message = stringRes(R.string.popup_button_error_access_forbidden)
                    // The same message string is passed for both popupContent arguments and paired
                    // with ForbiddenPopupAction as the button handler; ConsumableValue wrapping
                    // below lets observers take the popup once.
                    val popup: Pair<PopupModel, (Int) -> Unit> = popupContent(message, message) to ForbiddenPopupAction.INSTANCE
                    myViewModel.popupQueue.setLiveDataValue(ConsumableValue(popup))
                } else {
                    myViewModel.updateValue(
                        myViewModel.events,
                        DetailEvent.RefreshEvent
                    )
                }
            }
            13 -> {
                val that = v as NorbevexDeveloperMachineListFragment
                val myViewModel = that.viewModel
                val rawInput = myViewModel.searchQuery.get()
                // A null or empty query does nothing and leaves both filterText and selectedIds
                // untouched.
                if (rawInput.isNullOrEmpty()) {
                    return
                }
                // Machine ids are compared with the "machine" prefix added, so typing 12 looks for
                // the id machine12.
                val input = "machine$rawInput"
                // A changed query rebuilds selectedIds from the filtered current list; an
                // unchanged query reuses what remains from earlier clicks.
                val filterChanged = myViewModel.filterText != rawInput
                val prizes = myViewModel.machinePrizes
                val filteredData = myViewModel.selectedIds
                if (filterChanged) {
                    filteredData.clear()
                    filteredData.addAll(a1_2.filterCurrentList(prizes, MachineNameFilter(rawInput)))
                }
                myViewModel.filterText = rawInput
                // Once every match has been taken by earlier clicks with the same query, the list
                // stays empty and further clicks return here; changing the query refills it.
                if (filteredData.isEmpty()) return
                // An exact id match is preferred, otherwise the first remaining match. Example:
                // query 12 with matches machine120 and machine12 picks machine12 first, then
                // machine120 on the next click.
                val itemToRemove = (filteredData.find { it.machineId == input } ?: filteredData.first())
                // Removing the chosen item makes each repeated click move to the next match
                // instead of the same one.
                filteredData.remove(itemToRemove)
                val index = a1_2.currentList(prizes).indexOf(itemToRemove)
                // indexOf returns -1 when the item is not in the current list, so only a valid
                // position triggers a scroll.
                if (index < a1_2.currentList(prizes).size && index >= 0) {
                    myViewModel.navigateTo(NavigationAction.ScrollToPosition(index))
                } else return
            }
            14 -> {
                val that = v as FreePlayIntroductionDialog
                that.closeDialogThroughNavigation(null)
            }
            15 -> {
                val that = v as BottomBarFragment
                navigateSafely(that, ToStoreContainerFragment(navigateToFreebie = true))
            }
            16 -> {
                val that = v as KeyWidgetFragment
                navigateSafely(that, ToSubscriptionInfoAction(R.id.to_keysInfoDialog))
            }
            17 -> {
                val that = v as LobbySearchFragment
                val myViewModel = that.viewModel
                // Clears the query text, calls disposeIfRunning on the search job, then puts the
                // screen back in the idle state.
                myViewModel.searchQuery = ""
                a1_2.disposeIfRunning(myViewModel.searchJob)
                myViewModel.updateState(SearchState.IdleState)
            }
            18 -> {
                val that = v as ShippingFragment
                navigateSafely(
                    that,
                    ToSubscriptionExtendedAction(
                        PurchasePoint.BANNER_FROM_SHIPPING_PAGE,
                        that.viewModel.shippingAction == ShippingAction.BECOME_VIP_FOR_CLAIM
                    )
                )
            }
            19 -> {
                val that = v as FreebieFragment
                val myViewModel = that.viewModel
                // Club members go to the clubber dialog; everyone else gets the subscription offer
                // tagged with the freebie-store purchase point.
                if (myViewModel.isClubMember()) {
                    navigateSafely(that, ToSubscriptionInfoAction(R.id.to_norbevexClubberDialog))
                } else {
                    a1_2.openSubscriptionOffer(that, PurchasePoint.FREEBIE_STORE)
                }
            }
            20 -> {
                val that = v as CalendarBonusViewHolder
                that.onEvent(CalendarBonusEvents.Clicked)
            }
            21 -> {
                val that = v as VideoViewHolder
                val clickedItem = that.currentItem
                // A holder with no current item ignores the click.
                if (clickedItem != null) {
                    that.onItemAction(VideoAction.OpenVideo(clickedItem))
                }
            }
            22 -> {
                val that = v as NorbevexVideoFragment
                val myViewModel = that.viewModel
                myViewModel.handleScreenState()
            }
            23 -> {
                val that = v as FreebieReachNeededLevelDialog
                that.closeDialogThroughNavigation(null)
            }
            24 -> {
                val that = v as InviteDialog
                that.closeDialogThroughNavigation(null)
            }
            25 -> {
                val that = v as PersonalOfferDialog
                that.finishWithResult(false)
            }
            26 -> {
                val that = v as InfoDialogFragment
                // The callback, when set, receives 0 before the dialog is dismissed; a null
                // callback is skipped and the dialog still closes.
                that.resultCallback?.invoke(0)
                that.dismiss()
            }
            27 -> {
                val that = v as IntroCalendarDialog
                that.closeDialogThroughNavigation(null)
            }
            28 -> {
                val that = v as FreebieInfoDialog
                that.closeDialogThroughNavigation(null)
            }
            else -> {
                // Every code not matched above lands here, so v must be a KeysInfoDialog for any
                // such code.
                val that = v as KeysInfoDialog
                that.closeDialogThroughNavigation(null)
            }
        }
    }
}
