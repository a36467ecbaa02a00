package app.click

import android.net.Uri
import android.view.View

import com.fenvivia.androidapi.views.BalanceToolbar
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.facebook.login.DeviceAuthDialog
import com.synorio.norbevex.great_claw.api.model.local.IxnoDorDialogResult
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery
import com.synorio.norbevex.skins_makeover_carousel.dialog.MakeoverInfoDialog
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixAdapter
import com.synorio.norbevex.ui.deliverydetails.brimetix.BrimeTixEvent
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
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.synorio.norbevex.util.dialogs.calendar.RewardClaimCompleteCallback
import com.synorio.norbevex.util.dialogs.calendar.RewardClaimResultCallback
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView
import com.synorio.norbevex.util.dialogs.freebieinfo.FreebieInfoForNonSubscriberDialog
import com.google.android.play.core.assetpacks.a1_2

import app.calls.FetchCurrentUser
import app.calls.FunctionConsumerAdapter
import app.lobby.NewMachineListFragment
import app.store.observers.Function1Consumer
import options.OptionsDialog
import app.lobby.list.KeyPrizeHolder
import app.lobby.list.MachineInfoClick
import store.bundle.BundleRewardView
import app.selnozo.SelnoZoCallback
import app.selnozo.SelnoZoErrorHandler
import app.rx.util.RxExtensionsKt
import app.debug.fragment.FragmentDebugUtils

import l1.e0_2
import l1.v_2

/**
 * Shared click listener: [action] selects which handler runs against [target].
 */
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The action code fixes the target's type; a target of any other type throws
     * ClassCastException on the first click. Codes with no branch fall through to
     * FreebieInfoForNonSubscriberDialog.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val toolbar = target as BalanceToolbar
                toolbar.c.invoke()
            }
            1 -> DefaultInAppMessageViewWrapper.c(target as DefaultInAppMessageViewWrapper, view)
            2 -> DefaultInAppMessageModalViewFactory.a(target as DefaultInAppMessageModalViewFactory, view)
            3 -> InAppMessageModalView.d(target as InAppMessageModalView, view)
            4 -> (target as DeviceAuthDialog).j()
            5 -> {
                val ixnoDorDialog = target as IxnoDorDialog
                ixnoDorDialog.soundManager().playClickSound()
                ixnoDorDialog.setResult(IxnoDorDialogResult.Closed, "GREAT_CLAW_DIALOG_RESULT")
                ixnoDorDialog.closeDialog(null)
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
            7 -> (target as MakeoverInfoDialog).closeDialog(null)
            8 -> {
                val addressViewHolder = target as BrimeTixAdapter.AddressViewHolder
                addressViewHolder.address?.let { brimeTixModel ->
                    addressViewHolder.onEvent?.invoke(BrimeTixEvent.AddressClicked(brimeTixModel))
                }
            }
            9 -> (target as DemoWinDialog).onCloseClick()
            10 -> FragmentDebugUtils.navController(target as NorbevexDeveloperMachineDetailFragment, false)?.q()
            // Throws deliberately on every click, so whatever reports uncaught exceptions receives
            // it.
            11 -> throw RuntimeException("Test Crash")
            12 -> {
                val lobbyFragment = target as LobbyFragment
                lobbyFragment.soundManager().playButtonSound()
                // While the great claw state reports open, the button sound plays but no second
                // dialog is navigated to.
                if (lobbyFragment.lobbyViewModel().ixnoDorState.isOpen()) return
                // The popup is dismissed before navigating so it is not left over the dialog.
                lobbyFragment.popup?.dismiss()
                val parse = Uri.parse("norbevex://app/ixnoDorDialog")
                val request = v_2(parse, null, null)
                // The lobby destination id is looked up by name at runtime; if no "lobbyFragment"
                // id exists the lookup yields 0.
                val options = e0_2(false, false, lobbyFragment.resources.getIdentifier("lobbyFragment", "id", lobbyFragment.requireContext().packageName), false, false, -1, -1, -1, -1)
                val navController = FragmentDebugUtils.navController(lobbyFragment, false)
                // A null nav controller skips the navigation silently.
                navController?.n(request, options)
            }
            13 -> {
                val machineListFragment = target as NewMachineListFragment
                val lobbyViewModel = machineListFragment.content
                // Passes true only when the selected category's alias is EXCLUSIVE; no selected
                // category passes false.
                lobbyViewModel.onCategoryInfoClick(lobbyViewModel.selectedCategory()?.knownLocalAlias == MachineCategoryAlias.EXCLUSIVE)
            }
            14 -> {
                val bottomBar = target as BottomBarFragment
                // A missing or unparsable counter counts as no free tickets.
                val intOrNull2 = try {
                    bottomBar.binding?.freeTicketsCount?.text?.toString()?.let { valueToParse ->
                        java.lang.Integer.parseInt(valueToParse, 10)
                    } ?: 0
                } catch (e: NumberFormatException) {
                    0
                }
                // Tracking happens only for a positive count, e.g. text "3" tracks 3, while "",
                // "abc" or a missing binding track nothing; the dialog opens either way.
                if (intOrNull2 > 0) {
                    bottomBar.viewModel().analytics.trackFreeRound(intOrNull2, "user_click_free_ticket_bottom_bar", FreeRoundType.DAILY.displayName)
                }
                FragmentDebugUtils.showDialog(bottomBar, a1_2.a1(true, false, 30))
            }
            15 -> {
                val keyPrizeHolder = target as KeyPrizeHolder
                keyPrizeHolder.item?.let { item ->
                    keyPrizeHolder.onItemClick.invoke(MachineInfoClick(item.id))
                }
            }
            16 -> {
                val authWithEmailFragment = target as AuthWithEmailFragment
                // The screen type is set before setupScreen so the rebuilt screen is the
                // reset-password one; without a binding only the type changes.
                authWithEmailFragment.screenType = AuthWithEmailScreenType.RESET_PASSWORD
                authWithEmailFragment.binding?.let { authWithEmailFragment.setupScreen(it) }
            }
            17 -> {
                val queueDrawerLayout = target as QueueDrawerLayout
                queueDrawerLayout.soundManager.playClickSound()
                queueDrawerLayout.onHeaderClick.invoke()
            }
            18 -> {
                val profileSettingsDialog = target as ProfileSettingsDialog
                profileSettingsDialog.closeDialog(null)
            }
            19 -> (target as ProfileSupportDialog).closeDialog(null)
            20 -> (target as ShippingFragment).onSubmitClick()
            21 -> (target as FreeShippingInfoDialog).closeDialog(null)
            22 -> (target as BundleRewardView).onRewardClick.invoke()
            23 -> a1_2.y0(target as BaseFreebieShopFragment, PurchasePoint.FREEBIE_STORE)
            24 -> {
                val prizeViewHolder = target as FreebiePrizeViewHolder
                val item = prizeViewHolder.item
                if (item != null) {
                    prizeViewHolder.onEvent.invoke(FreebieEvent.InfoClick(item))
                }
            }
            25 -> (target as HappyHourDialog).closeDialog(null)
            26 -> {
                val optionsDialog = target as OptionsDialog
                // Option index 0 is reported before dismissing; with no listener the dialog just
                // closes.
                optionsDialog.onOptionSelected?.invoke(0)
                optionsDialog.dismiss()
            }
            27 -> {
                val selnoZoDialog = target as SelnoZoDialog
                // The flag keeps repeated taps from claiming the reward twice.
                if (selnoZoDialog.calendarState().isRewardAvailable && selnoZoDialog.claimEnabled) {
                    selnoZoDialog.soundManager().playRewardSound()
                    // Cleared before the claim starts, so a second tap arriving while the request
                    // runs fails the check above.
                    selnoZoDialog.claimEnabled = false
                    val selnoZoViewModel = selnoZoDialog.viewModel()
                    val useCase = selnoZoViewModel.claimRewardUseCase
                    // The claim is built on the scheduler from ht and observed on the one from ls.
                    val rewardClaim = a1_2.B(useCase.service, useCase.repository, useCase.store, FetchCurrentUser)
                        .g(ht.a_2.b)
                        .e(ls.a_2.a())
                    // The success consumer is attached before the error handler, and both feed the
                    // view model.
                    val withCallback = ws.i_2(rewardClaim, Function1Consumer(9, SelnoZoCallback(selnoZoViewModel)))
                    // The subscription is added to the view model's disposables so it is disposed
                    // with them rather than outliving the screen.
                    a1_2.p(
                        RxExtensionsKt.subscribeSafely(
                            ws.h_2(withCallback, FunctionConsumerAdapter(10, SelnoZoErrorHandler(selnoZoViewModel))),
                            RewardClaimResultCallback(selnoZoViewModel),
                            RewardClaimCompleteCallback(selnoZoViewModel)
                        ),
                        selnoZoViewModel.disposables
                    )
                }
            }
            28 -> (target as DailyMissionView).onMissionClick.invoke()
            else -> (target as FreebieInfoForNonSubscriberDialog).closeDialog(null)
        }
    }
}
