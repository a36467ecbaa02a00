/*
 * When a game-ready machine arrives, this merges it with the lobby prize into one model and acts
 * according to the click type. Ordinal 0 fetches the prize for the selected category and
 * subscribes, keeping the subscription in the view model's disposables. Ordinal 1 logs the time
 * since the last action and opens the watch-machine popup. Any other ordinal does nothing.
 */
package com.synorio.norbevex.ui.lobby

import adapters.FunctionConsumer
import com.synorio.norbevex.feature.machine.api.GameReadyMachineApiModel
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import com.synorio.norbevex.model.api.game.createMergedMachinePrizeModel
import com.google.android.play.core.assetpacks.a1_2
import app.lobby.BasicPrizeForwarder
import lobby.PrizeClickType
import lobby.PrizeFailureHandler
import lobby.PrizeRequestConsumer
import app.rx.util.subscribeSingleWithError
import app.util.dateformat.TimeFormatter

class MergedPrizeHandler(private val prize: LobbyPrizeApiModel, private val viewModel: LobbyViewModel, private val type:PrizeClickType):(GameReadyMachineApiModel)->Unit {
    override fun invoke(gameReadyMachineModel: GameReadyMachineApiModel) {
        val model = createMergedMachinePrizeModel(prize, gameReadyMachineModel)
        val vm = viewModel
        // Branches on enum position, so reordering PrizeClickType's constants changes which branch
        // runs.
        when (type.ordinal) {
            0 -> {
                val prizeId = model.prizeId
                val onPrizeReady = PrizeReadyHandler(model, vm)
                val request = vm.prizeRepository.fetchPrize(prizeId, vm.selectedCategoryId)
                val requestConsumer = PrizeRequestConsumer(vm)
                val consumer = FunctionConsumer(6, requestConsumer)
                // Success goes to PrizeReadyHandler through BasicPrizeForwarder, and failure goes
                // to PrizeFailureHandler; the subscription is stored with vm.disposables.
                a1_2.addDisposable(
                    subscribeSingleWithError(ws.h_2(request, consumer), BasicPrizeForwarder(onPrizeReady), PrizeFailureHandler(vm)),
                    vm.disposables
                )
            }

            1 -> {
                vm.hideNoConnection()
                // Despite its name, this is elapsed time: the current time minus lastActionTime.
                // For example, now 5000 and lastActionTime 3000 logs 2000.
                val numberOfPoints = TimeFormatter.now() - vm.lastActionTime
                vm.eventHandler.logElapsedTime(numberOfPoints)
                // Set before the event is sent, so the popup receives the currently selected
                // category.
                model.categoryId = vm.selectedCategoryId
                vm.sendEvent(
                    LobbyNavigation.WatchMachinePopup(
                        model
                    )
                )
            }
        }
    }
}
