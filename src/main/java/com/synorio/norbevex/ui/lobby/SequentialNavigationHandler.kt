/*
 * Turns each named lobby popup event into a navigation from the lobby fragment. It runs inside the
 * fragment's scope, so it uses the fragment's dialog queue, binding, view model and navigation
 * helpers directly. Most events go to a dialog destination through navigateSafely and pass the
 * event's payload as the action argument. The demo winners offer, both personal offers, JalmeMex
 * and the alternative subscription offer pause the dialog queue first, and nothing here resumes
 * it. KeysIntroPopup alone builds a deep link with navigation options. The in-app message and
 * subscription events call fragment methods instead of navigating.
 */
package com.synorio.norbevex.ui.lobby

import android.net.Uri
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.google.android.play.core.assetpacks.a1_2
import dialogs.DialogModel
import app.injection.DemoRoomFinishedDialogAction
import app.injection.HappyHourDialogAction
import app.injection.ToDailyMissionAction
import app.injection.ToDemoLowBalanceAction
import app.injection.ToDemoWinnersOfferAction
import app.injection.ToPersonalOfferDialogAction
import app.injection.ToSelnoZoAction
import app.injection.ToTierUpAction
import app.injection.ToTimeLimitedPersonalOfferDialog
import app.injection.ToTournamentBoardDialog
import app.injection.ToTournamentRewardDialog
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateChecked
import app.debug.fragment.navigateSafely

class SequentialNavigationHandler(private val receiver: LobbyFragment) :
    (LobbyEvent.NamedPopup) -> Unit {

    override fun invoke(navigation: LobbyEvent.NamedPopup) {
        with(receiver) {
            // Used as a statement. Data events are matched with is, and object events are matched
            // by equality.
            when (navigation) {
                is LobbyEvent.DemoLowBalanceDialog -> navigateSafely(
                    ToDemoLowBalanceAction(
                        navigation.sessionId
                    )
                )
                is LobbyEvent.ShowDemoWinnersOfferDialog -> {
                    // The queue is paused before navigating; a null queue skips the pause, but the
                    // navigation still happens.
                    dialogQueue?.pause()
                    navigateSafely(ToDemoWinnersOfferAction(navigation.gameSessionId))
                }
                is LobbyEvent.DemoRoomAwesomePopup -> navigateSafely(DemoRoomFinishedDialogAction(null))
                is LobbyEvent.TournamentBoard -> navigateSafely(
                    ToTournamentBoardDialog(
                        navigation.boardId
                    )
                )

                is LobbyEvent.TournamentReward -> {
                    // Unlike the offers, the reward dialog leaves the queue running.
                    navigateSafely(ToTournamentRewardDialog(navigation.model))
                }

                is LobbyEvent.TimeLimitedPersonalOffer -> {
                    dialogQueue?.pause()
                    navigateSafely(ToTimeLimitedPersonalOfferDialog(navigation.trigger, navigation.model))
                }

                is LobbyEvent.PersonalOffer -> {
                    dialogQueue?.pause()
                    navigateSafely(
                        ToPersonalOfferDialogAction(navigation.personalOfferModel)
                    )
                }

                is LobbyEvent.HappyHour -> {
                    navigateSafely(
                        HappyHourDialogAction(
                            navigation.model
                        )
                    )
                }

                is LobbyEvent.DailyMissionDialog -> {
                    navigateSafely(
                        ToDailyMissionAction(
                            navigation.dailyMissionModel
                        )
                    )
                }

                is LobbyEvent.TierUp -> {
                    // A null or zero tier shows nothing.
                    navigation.newTier?.let { tier ->
                        if (tier != 0) {
                            navigateSafely(ToTierUpAction(tier))
                        }
                    }
                }

                is LobbyEvent.JalmeMex -> {
                    dialogQueue?.pause()
                    // Besides pausing the queue, this sets the animated ticket to GONE, so it also
                    // gives up its layout space; a null binding skips only that step.
                    a1_2.hideAllProgress(receiver)
                    binding?.lobbyAnimatedTicket?.visibility = View.GONE
                    navigateSafely(ActionOnlyNavDirections(R.id.to_jalmeMexDialog))
                }

                is LobbyEvent.Calendar -> navigateSafely(
                    ToSelnoZoAction(
                        navigation.calendarApiDataModel
                    )
                )

                // The events from here down are objects, matched by equality rather than type.
                LobbyEvent.SelnoZoIntroPopup -> navigateSafely(ActionOnlyNavDirections(R.id.to_selnoZoIntroDialog))

                LobbyEvent.DismissOfferEvent -> navigateSafely(ActionOnlyNavDirections(R.id.to_onBoardingDialog))

                LobbyEvent.KeysIntroPopup -> {
                    // The intro is shown only when the repository allows it and any loaded
                    // category has the beginners alias; a null category list counts as having no
                    // beginners.
                    if (viewModel.garteRiaRepository.shouldShowIntro()) {
                        val isBeginnerSelected = viewModel.categories.value?.any {
                            it.aliasString == MachineCategoryAlias.BEGINNERS.stringValue
                        } ?: false
                        if (isBeginnerSelected) {
                            // The deep link carries the user id as the last path segment, and the
                            // user's keys, which the tutorial's key widget counts from.
                            val uri = Uri.parse(
                                "norbevex://app/garteRiaDialog/${viewModel.userModelPrefs.userId()}?initialKeysAmount=${viewModel.userModelPrefs.keysBalance}"
                            )
                            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                            // pop back to the lobby destination, which stays on the stack
                            val lobbyId = resources.getIdentifier("lobbyFragment", "id", requireContext().packageName)
                            val options = NavOptions.Builder().setPopUpTo(lobbyId, false).build()
                            // A null nav controller skips the navigation, but the dialog state is
                            // still set and the sheet still collapsed below.
                            findNavControllerSafely(false)?.navigate(request, options)
                            // The dialog state is marked as showing right after the navigation
                            // request, not when the dialog actually appears.
                            viewModel.garteRiaRepository.setDialogState(DialogModel.SHOWING_DIALOG, false)
                            collapseBottomSheet(true)
                        }
                    }
                }
                LobbyEvent.RateUsPopup -> navigateSafely(ActionOnlyNavDirections(R.id.to_preRatingDialog))
                LobbyEvent.TierTutorialPopup -> navigateSafely(ActionOnlyNavDirections(R.id.to_tierTutorialDialog))
                // This event and the next call fragment methods instead of navigating; the plain
                // subscription offer leaves the queue running, while the alternative one below
                // pauses it.
                LobbyEvent.BrazePopup -> showNextInAppMessage()
                LobbyEvent.SubscriptionOfferPopup -> showPurchaseDialog(PurchasePoint.LOBBY_LOAD)
                LobbyEvent.SubscriptionOfferAltPopup -> {
                    dialogQueue?.pause()
                    a1_2.openSubscriptionOffer(receiver, PurchasePoint.LOBBY_LOAD)
                }
                LobbyEvent.DemoRoomWelcomePopup -> navigateSafely(ActionOnlyNavDirections(R.id.to_welcomeDemoDialog))

                // Only this destination uses navigateChecked, which also receives the view model's
                // event handler.
                LobbyEvent.FreePlayInfoPopup -> navigateChecked(
                    viewModel.eventHandler,
                    ActionOnlyNavDirections(R.id.toFreePlayIntroductionDialog)
                )

            }
        }
    }
}
