package lobbyscreen

import app.injection.RegularMachineAction
import app.lobby.GarteRiaResultCallback
import app.lobby.popup.DialogQueueManager.Companion.enqueue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.model.api.game.createMergedMachinePrizeModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.MachinePrizeCallback
import com.google.android.play.core.assetpacks.addTo
import lobbyflow.PrizeClickSource
import app.navigation.navigateForResult
import rxutils.subscribeResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the lobby screen does with its view model's events, for as long as the screen's scope
 * lives: popups go to the dialog queue, a ready machine is opened (or its info shown), a prize that
 * cannot be played shows its details.
 */
class LobbyEventsCollector(
    private val fragment: LobbyFragment,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.lobbyEvents.collect { event -> handle(event) }
    }

    private fun handle(event: LobbyEvent) {
        when (event) {
            is LobbyEvent.OpenMachine -> {
                // The first machine that is ready for the prize is the one opened.
                val machine = fragment.viewModel.readyMachines?.items?.firstOrNull() ?: return
                val merged = createMergedMachinePrizeModel(event.prize, machine)
                if (event.source == PrizeClickSource.MACHINE_INFO) {
                    // A tap on the machine's info: its info, with the prize's details for the selected category.
                    with(fragment.viewModel) {
                        prizeRepository.getPrizeDetails(merged.prizeId, selectedCategoryId)
                            .subscribeResult(MachinePrizeCallback(merged, this), { handleError({ }, it) })
                            .addTo(disposables)
                    }
                } else {
                    // With the keys tutorial over the lobby (its last step lets this press through),
                    // the tutorial opens the machine.
                    fragment.navigateForResult(RegularMachineAction(merged, true), GarteRiaResultCallback(fragment, merged))
                }
            }
            is LobbyEvent.ShowPrizeInfo ->
                fragment.showPrizeInfo(model = a1_2.toPrizeInfo(event.prize, null, null, null, null))
            is LobbyEvent.OpenPromotions -> fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            is LobbyEvent.OpenTournament -> fragment.dialogQueue?.enqueue(LobbyEvent.TournamentBoard(event.boardId))
            is LobbyEvent.NamedPopup -> fragment.dialogQueue?.enqueue(event)
            LobbyEvent.RefreshEvent -> fragment.viewModel.reloadSelectedCategory()
            // Their dialogs are opened by the lobby's navigation observer, which reads the navigation events.
            LobbyEvent.PrizeNotAvailableYet, is LobbyEvent.MachineInfoDialog -> fragment.viewModel.dispatch(event)
            else -> Unit
        }
    }
}
