/*
 * Turns machine effects from the fragment content's navigationFlow into navigation and UI actions
 * on a RegularMachineFragment. Collection runs inside repeatOnLifecycle(STARTED) on the view
 * lifecycle, so it starts when the view reaches STARTED, is cancelled when it drops below, and
 * starts again on the next start. Each effect type has its own branch: most navigate to a dialog
 * or screen through navigateChecked or navigateSafely, others call fragment methods or the
 * navigation view model. Unmatched effects fall into an empty else. Effects are handled one at a
 * time, in the order the flow emits them.
 */
package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import com.synorio.norbevex.R
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.ui.machine.RegularMachineState
import app.analytics2.SpinAnalytics
import app.state.DialogEvent
import app.injection.ToMultipleExchangeCelebrationDialogAction
import app.injection.ToMultipleExchangeOfferDialogAction
import app.injection.ToLoseWithLevelUpKeysDialogAction
import app.injection.ToLoseWithLevelUpDialogAction
import app.injection.ToAlveVikDialogAction
import app.injection.ToAlveVikKeysDialogAction
import app.injection.ToAlveVikWithFreePlayDialogAction
import app.injection.ToDynamicPlayOnKeysDialogAction
import app.injection.ToRalneZaDemoDialogAction
import app.injection.ToRalneZaDialogAction
import app.injection.DemoRoomFinishedDialogAction
import app.navigation.findNavControllerSafely
import app.navigation.navigateChecked
import app.navigation.navigateSafely
import com.google.android.play.core.assetpacks.a1_2

object ObserveNavigationCoroutine2 {
    /**
     * Does not return until the view lifecycle is destroyed, because repeatOnLifecycle suspends
     * until then.
     */
    suspend fun observe(fragment: RegularMachineFragment) {
        // viewLifecycleOwner ties collection to the fragment's view rather than the fragment
        // itself; reading it while no view exists throws.
        val lifecycleOwner = fragment.viewLifecycleOwner
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collect runs each branch to completion before taking the next effect, so a branch
            // that suspends, such as the emit on navigationChannel, holds back later effects.
            fragment.content.navigationFlow.collect { navEffect ->
                when (navEffect) {
                    is MachineEffect.NavigateToGiftBoxEffect -> {
                        val giftBoxType = navEffect.giftBoxType
                        // The unlock happens for every gift box effect, before the type check, so
                        // it also runs when no navigation follows.
                        fragment.content.xpLock.unlock()
                        // Only RegularMachineState.Initial leads to the gift box screen; any other
                        // value is dropped after the unlock.
                        when (giftBoxType) {
                            RegularMachineState.Initial -> {
                                fragment.navigateChecked(
                                    ActionOnlyNavDirections(R.id.action_regularMachineFragment_to_giftBoxFragment)
                                )
                            }
                            else -> {}
                        }
                    }
                    MachineEffect.NavigateToLobbyEffect -> {
                        // The lobby effect is passed on as onFullGameAccessResult(false) instead
                        // of a direct navigation.
                        fragment.onFullGameAccessResult(false)
                    }
                    is MachineEffect.PurchaseSkinEffect -> {
                        val model = navEffect.storeModel
                        val skinId = navEffect.skinId
                        // When storeItemOfferController is null, the skin effect is dropped
                        // without any navigation.
                        fragment.storeItemOfferController?.let {
                            // Positional arguments: the store model, ItemSource.SKINS_CAROUSEL as
                            // the source, the regular machine fragment id and the skin id, with
                            // every other argument null or false.
                            it.showStoreItemDetails(
                                model,
                                null,
                                ItemSource.SKINS_CAROUSEL,
                                null,
                                false,
                                null,
                                R.id.regularMachineFragment,
                                null,
                                null,
                                skinId,
                                false,
                                false
                            )
                        }
                    }
                    is MachineEffect.PurchasePackageEffect -> {
                        // The store popup opens with the fixed arguments null, null and false,
                        // whatever the effect carries.
                        fragment.showStorePopup(
                            null,
                            null,
                            false
                        )
                    }
                    MachineEffect.ReinitVideoPlayerEffect -> {
                        // The video player is rebuilt by calling setupMachineVideo again.
                        fragment.setupMachineVideo()
                    }
                    MachineEffect.ShowPreRatingDialogEffect -> {
                        val navigator = fragment.inappReviewInteractor
                        val block = PreRatingDialogOpener(fragment)
                        // The pre-rating dialog opens only while no review has been asked for on
                        // this screen.
                        if (!navigator.reviewRequested) {
                            block.invoke()
                        }
                    }
                    is MachineEffect.ShowPrizeUnavailableDialogEffect -> {
                        val limitationType = navEffect.limitationType
                        // The effect's limitation type becomes the unavailable-prize dialog's
                        // argument.
                        fragment.navigateChecked(
                            RegularMachineFragmentToUnavailablePrizeDialog(limitationType)
                        )
                    }
                    is MachineEffect.ShowDynamicPlayOnEffect -> {
                        val info = navEffect.loseInfo
                        // showLoseDialog also handles ShowDynamicPLayOnWithFreePlayEffect further
                        // down, with that effect's loseInfo.
                        fragment.showLoseDialog(info)
                    }
                    is MachineEffect.ShowDynamicPlayOnKeysEffect -> {
                        val keysOnPlayCost = navEffect.gameCostInKeys
                        // The keys dialog navigation is issued first; the level animation with
                        // DialogEvent.Loaded follows it.
                        fragment.navigateChecked(
                            ToDynamicPlayOnKeysDialogAction(keysOnPlayCost)
                        )
                        fragment.navigationViewModel.showLevelAnimation(
                            DialogEvent.Loaded
                        )
                    }
                    is MachineEffect.StartCoinsStarsAnimationEffect -> {
                        // DialogEvent.Failed is used here. The call waits for a popup only when
                        // the effect asks for the level-up animation, and it passes the effect's
                        // onComplete callback through unchanged.
                        fragment.navigationViewModel.showLevelAnimation(
                            DialogEvent.Failed,
                            waitForPopup = navEffect.shouldShowLevelUpAnimation,
                            onComplete = navEffect.onComplete
                        )
                    }
                    is MachineEffect.NavigateToLoseWithLevelUpEffect -> {
                        val loseInfo = navEffect.loseInfo
                        val action = ToLoseWithLevelUpDialogAction(loseInfo)
                        fragment.navigateSafely(action)
                    }
                    is MachineEffect.NavigateToLoseWithLevelUpKeysEffect -> {
                        val loseInfo = navEffect.loseInfo
                        val action = ToLoseWithLevelUpKeysDialogAction(loseInfo)
                        fragment.navigateSafely(action)
                    }
                    MachineEffect.StartStarsAnimationEffect -> {
                        // Same call as in the keys branch above, but with no navigation before it.
                        fragment.navigationViewModel.showLevelAnimation(
                            DialogEvent.Loaded
                        )
                    }
                    is MachineEffect.ShowWinDialogEffect -> {
                        val wonResult = navEffect.wonResult
                        fragment.navigateSafely(ToAlveVikDialogAction(wonResult))
                    }
                    is MachineEffect.ShowWinKeysDialogEffect -> {
                        val model = navEffect.winDialogModel
                        fragment.navigateSafely(ToAlveVikKeysDialogAction(model))
                    }
                    is MachineEffect.ShowExchangeAllOfferDialogEffect -> {
                        val redeemValue = navEffect.redeemValue
                        val totalPrizesCount = navEffect.totalPrizesCount
                        // The redeem value becomes the coin amount and the prize count becomes the
                        // number of prizes to exchange, e.g. redeemValue 500 with totalPrizesCount
                        // 3 gives a dialog offering 500 coins for 3 prizes.
                        val action = ToMultipleExchangeOfferDialogAction(
                            coinsAmountToGet = redeemValue,
                            totalPrizesToExchange = totalPrizesCount,
                            shouldOfferExchangeAllPrizes = true,
                        )
                        // The exchange-all offer is always made by this dialog.
                        fragment.navigateChecked(action)
                    }
                    // Both level-up effects lead to the same full-flow dialog.
                    MachineEffect.ShowLevelUpFullFlowDialogEffect, MachineEffect.NavigateToLevelUpDialogEffect -> {
                        fragment.navigateSafely(
                            ActionOnlyNavDirections(R.id.to_levelUpFullFlowDialog)
                        )
                    }
                    is MachineEffect.ShowExchangeMultipleCelebrationDialogEffect -> {
                        val redeemValue = navEffect.redeemValue
                        fragment.navigateSafely(
                            ToMultipleExchangeCelebrationDialogAction(redeemValue)
                        )
                    }
                    is MachineEffect.PurchaseNewRalneZaEffect -> {
                        // Named arguments put the demo flag and the RalneZa id on their own
                        // parameters while the rest keep their defaults; a null controller skips
                        // the call.
                        fragment.storeItemOfferController?.showStoreItemDetails(
                            navEffect.storeModel,
                            isFromDemoRalneZa = navEffect.demoPlayer,
                            ralneZaItemId = navEffect.ralneZaId,
                            popUpToId = R.id.regularMachineFragment,
                        )
                    }
                    is MachineEffect.ShowNewNotEnoughCoinsDialogEffect -> {
                        val storeModel = navEffect.purchasableItem
                        // Tracking happens before navigation and is tagged OOC_REGULAR; the demo
                        // branch below tags OOC_DEMO and navigates with navigateChecked.
                        fragment.content.trackPurchase(storeModel, SpinAnalytics.OOC_REGULAR)
                        fragment.navigateSafely(
                            ToRalneZaDialogAction(
                                purchasableItem = storeModel,
                                leaveQueue = navEffect.leaveQueue,
                            )
                        )
                    }
                    is MachineEffect.ShowDemoOocDialogEffect -> {
                        val model = navEffect.purchasableItem
                        fragment.content.trackPurchase(model, SpinAnalytics.OOC_DEMO)
                        fragment.navigateChecked(
                            ToRalneZaDemoDialogAction(model)
                        )
                    }
                    MachineEffect.FinishEffect -> {
                        // If findNavControllerSafely(false) returns null, the finish effect does
                        // nothing; otherwise the back stack is popped once.
                        fragment.findNavControllerSafely(false)?.popBackStack()
                    }
                    is MachineEffect.NavigateToLastWinningVideoEffect -> {
                        val userVideoModel = navEffect.userVideoModel
                        fragment.navigateChecked(
                            ActionRegularMachineFragmentToNorbevexVideoFragment(userVideoModel)
                        )
                    }
                    MachineEffect.ShowLeaveQueueToStoreDialogEffect -> {
                        fragment.navigateSafely(
                            ActionOnlyNavDirections(R.id.to_leaveQueueToStoreDialog)
                        )
                    }
                    MachineEffect.NavigateToStoreEffect -> {
                        // The store container opens with four false flags and one null argument.
                        fragment.navigateChecked(
                            ActionRegularMachineFragmentToStoreContainerFragment(false, false, null, false, false)
                        )
                    }
                    MachineEffect.SendNavigationEventEffect -> {
                        // Sends a lobby interaction event with both flags false through the
                        // activity's navigation channel.
                        fragment.navigationViewModel.navigationChannel.emit(NavigationEvent.LobbyInteraction(false, false))
                    }
                    MachineEffect.ShowCylaRixDialogEffect -> {
                        fragment.navigateChecked(
                            ActionOnlyNavDirections(R.id.to_cylaRixDialog)
                        )
                    }
                    MachineEffect.ShowCelebrationUnlockUnlimitedDialogEffect -> {
                        // The unlimited-unlock celebration is shown through
                        // DemoRoomFinishedDialogAction with a null argument.
                        fragment.navigateChecked(
                            DemoRoomFinishedDialogAction(null)
                        )
                    }
                    is MachineEffect.ShowDynamicPLayOnWithFreePlayEffect -> {
                        fragment.showLoseDialog(navEffect.loseInfo)
                    }
                    is MachineEffect.ShowWinWithFreePlayDialogEffect -> {
                        val winDialogModel = navEffect.winDialogModel
                        // Winning with free play has its own action, separate from
                        // ToAlveVikDialogAction, and carries the effect's win dialog model.
                        fragment.navigateSafely(
                            ToAlveVikWithFreePlayDialogAction(winDialogModel)
                        )
                    }
                    MachineEffect.FreePlayIntroductionDialogEffect -> {
                        // Free-play introduction needs no arguments, so a bare action id is
                        // enough.
                        fragment.navigateSafely(
                            ActionOnlyNavDirections(R.id.toFreePlayIntroductionDialog)
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
