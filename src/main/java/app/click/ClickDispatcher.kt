package app.click

import android.net.Uri
import android.view.View

import com.fenvivia.androidapi.views.BalanceToolbar
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.skins_makeover_carousel.dialog.MakeoverInfoDialog
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixEvents
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixViews
import com.synorio.norbevex.ui.demo.dialogs.DemoWinDialog
import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType
import com.synorio.norbevex.ui.main.drawers.QueueDrawerLayout
import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.ui.store.dialog.FreeShippingInfoDialog
import app.ui.freebie.BaseFreebieShopFragment
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieEvent
import com.synorio.norbevex.ui.store.fragment.freebie.FreebiePrizeViewHolder
import com.synorio.norbevex.util.dialogs.HappyHourDialog
import com.synorio.norbevex.util.dialogs.calendar.OnApiError
import com.synorio.norbevex.util.dialogs.calendar.OnRewardClaimed
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView
import com.synorio.norbevex.util.dialogs.freebieinfo.FreebieInfoForNonSubscriberDialog
import com.google.android.play.core.assetpacks.a1_2

import app.lobby.NewMachineListFragment
import app.lobby.list.KeyPrizeHolder
import app.lobby.list.MachineInfoClick
import store.bundle.BundleRewardView
import app.selnozo.SelnoZoCallback
import app.selnozo.SelnoZoErrorHandler
import app.rx.util.subscribeSingleWithError
import app.debug.fragment.FragmentDebugUtils
import app.injection.ToStoreContainerFragment

import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions

/**
 * Shared click listener: [action] selects which handler runs against [target].
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The action code fixes the target's type; a target of any other type throws
     * ClassCastException on the first click. Codes with no branch fall through to
     * FreebieInfoForNonSubscriberDialog. (Codes 1-4 and 26 served listeners inside the in-app
     * message and login libraries and an options dialog that the project does not have.)
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val toolbar = target as BalanceToolbar
                toolbar.c.invoke()
            }
            5 -> {
                val ixnoDorDialog = target as IxnoDorDialog
                ixnoDorDialog.viewModel.soundManager.playClickSound()
                ixnoDorDialog.setResult(IxnoDorDialogResult.Closed, "GREAT_CLAW_DIALOG_RESULT")
                ixnoDorDialog.closeDialogThroughNavigation(null)
            }
            6 -> {
                val skinsGallery = target as SkinsGallery
                // With no selected item nothing is dispatched, but the click sound still plays.
                skinsGallery.getSnappedSkin()?.let { skinModel ->
                    if (skinModel.isBought) {
                        skinsGallery.emitSkinGalleryEvent(SkinsGallery.GalleryEvent.OnSelectSkinClicked(skinModel))
                    } else {
                        skinsGallery.emitSkinGalleryEvent(SkinsGallery.GalleryEvent.OnBuySkinClicked(skinModel))
                    }
                }
                skinsGallery.soundManager.playClickSound()
            }
            7 -> (target as MakeoverInfoDialog).closeDialogThroughNavigation(null)
            8 -> {
                val addressViewHolder = target as BrimeTixViews.AddressItemView
                addressViewHolder.picked?.let { brimeTixModel ->
                    addressViewHolder.onItemClick.invoke(BrimeTixEvents.AddressPicked(brimeTixModel))
                }
            }
            9 -> (target as DemoWinDialog).onLeaveClicked()
            10 -> FragmentDebugUtils.navController(target as NorbevexDeveloperMachineDetailFragment, false)?.popBackStack()
            // Throws deliberately on every click, so whatever reports uncaught exceptions receives
            // it.
            11 -> throw RuntimeException("Test Crash")
            12 -> {
                val lobbyFragment = target as LobbyFragment
                lobbyFragment.viewModel.soundManager.playGreenButtonPress()
                // While a dialog is showing over the lobby, the button sound plays but no second
                // dialog is navigated to.
                if (lobbyFragment.dialogQueue?.dialogFragmentShowing?.get() == true) return
                // The promotion sheet is collapsed before navigating so it is not left over the
                // dialog.
                lobbyFragment.collapseBottomSheet(true)
                val parse = Uri.parse("norbevex://app/ixnoDorDialog")
                val request = NavDeepLinkRequest.Builder.fromUri(parse).build()
                // The lobby destination id is looked up by name at runtime; if no "lobbyFragment"
                // id exists the lookup yields 0.
                val options = NavOptions.Builder()
                    .setPopUpTo(lobbyFragment.resources.getIdentifier("lobbyFragment", "id", lobbyFragment.requireContext().packageName), false)
                    .build()
                val navController = FragmentDebugUtils.navController(lobbyFragment, false)
                // A null nav controller skips the navigation silently.
                navController?.navigate(request, options)
            }
            13 -> {
                val machineListFragment = target as NewMachineListFragment
                val lobbyViewModel = machineListFragment.content
                // Only the locked exclusive (club) category offers the subscription; no selected
                // category offers nothing.
                if (lobbyViewModel.findSelectedCategory()?.knownLocalAlias == MachineCategoryAlias.EXCLUSIVE) {
                    a1_2.openSubscriptionOffer(machineListFragment, PurchasePoint.LOBBY_LOAD)
                }
            }
            14 -> {
                val bottomBar = target as BottomBarFragment
                // A missing or unparsable counter counts as no free tickets.
                val intOrNull2 = try {
                    bottomBar.binding?.defaultTv?.text?.toString()?.let { valueToParse ->
                        java.lang.Integer.parseInt(valueToParse, 10)
                    } ?: 0
                } catch (e: NumberFormatException) {
                    0
                }
                // Tracking happens only for a positive count, e.g. text "3" tracks 3, while "",
                // "abc" or a missing binding track nothing; the dialog opens either way.
                if (intOrNull2 > 0) {
                    bottomBar.navigationViewModel.eventHandler.logAchievement(intOrNull2, "user_click_free_ticket_bottom_bar", FreeRoundType.DAILY.displayName)
                }
                FragmentDebugUtils.navigateSafely(bottomBar, ToStoreContainerFragment(navigateToBonus = true))
            }
            15 -> {
                val keyPrizeHolder = target as KeyPrizeHolder
                keyPrizeHolder.item?.let { item ->
                    keyPrizeHolder.onItemClick.invoke(MachineInfoClick(item.prizeId))
                }
            }
            16 -> {
                val authWithEmailFragment = target as AuthWithEmailFragment
                // The screen type is set before setupScreen so the rebuilt screen is the
                // reset-password one; without a binding only the type changes.
                authWithEmailFragment.screenType = AuthWithEmailScreenType.RESET_PASSWORD
                authWithEmailFragment.binding?.let { authWithEmailFragment.updateScreenLayout(it) }
            }
            17 -> {
                val queueDrawerLayout = target as QueueDrawerLayout
                queueDrawerLayout.soundManager.playClickSound()
                queueDrawerLayout.onButtonCollapseClicked()
            }
            18 -> {
                val profileSettingsDialog = target as ProfileSettingsDialog
                profileSettingsDialog.closeDialogThroughNavigation(null)
            }
            19 -> (target as ProfileSupportDialog).closeDialogThroughNavigation(null)
            20 -> (target as ShippingFragment).openDeliveryDetails()
            21 -> (target as FreeShippingInfoDialog).closeDialogThroughNavigation(null)
            22 -> (target as BundleRewardView).onInfoButtonClicked.invoke()
            23 -> a1_2.openSubscriptionOffer(target as BaseFreebieShopFragment<*, *>, PurchasePoint.FREEBIE_STORE)
            24 -> {
                val prizeViewHolder = target as FreebiePrizeViewHolder
                val item = prizeViewHolder.selectedItem
                if (item != null) {
                    prizeViewHolder.onPrizeEvent.invoke(FreebieEvent.InfoClick(item))
                }
            }
            25 -> (target as HappyHourDialog).closeDialogThroughNavigation(null)
            27 -> {
                val selnoZoDialog = target as SelnoZoDialog
                val selnoZoViewModel = selnoZoDialog.viewModel
                // The in-progress flag keeps repeated taps from claiming the reward twice.
                if (selnoZoViewModel.calendarState.isRewardAvailable.value && !selnoZoDialog.isClaimInProgress) {
                    selnoZoViewModel.soundManager.playRewardSound()
                    // Set before the claim starts, so a second tap arriving while the request
                    // runs fails the check above.
                    selnoZoDialog.isClaimInProgress = true
                    // The repository's claim runs on io and is observed on the main thread. The
                    // progress is shown as the claim starts and ended as it succeeds or fails (where
                    // SelnoZoErrorHandler also re-claims silently), before the result handlers; all
                    // of them feed the view model.
                    // The subscription is added to the view model's disposables so it is disposed
                    // with them rather than outliving the screen.
                    a1_2.addDisposable(
                        selnoZoViewModel.repository.claim(false)
                            .doOnSubscribe { SelnoZoCallback(selnoZoViewModel).invoke(null) }
                            .doOnEvent { reward, error -> SelnoZoErrorHandler(selnoZoViewModel).invoke(reward, error) }
                            .subscribeSingleWithError(OnRewardClaimed(selnoZoViewModel), OnApiError(selnoZoViewModel)),
                        selnoZoViewModel.disposables
                    )
                }
            }
            28 -> (target as DailyMissionView).onClose.invoke()
            else -> (target as FreebieInfoForNonSubscriberDialog).dismiss()
        }
    }
}
