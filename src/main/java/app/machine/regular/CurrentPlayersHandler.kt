package app.machine.regular

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.norbevex.viewmodel.setLiveDataValue
import app.ui.util.setVisibilityState
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders the machine's user list into the players-queue panel; the first entry is treated as the
 * user currently playing.
 */
class CurrentPlayersHandler(
    private val fragment: RegularMachineFragment,
) : FlowCollector<List<MachineUserListItemModel>> {

    override suspend fun emit(value: List<MachineUserListItemModel>) {
        val machineUsersStatuses = value
        fragment.machineView?.let { machineView ->
            val playersQueue = machineView.playersQueue
            // A cleared binding reference skips all view updates, but tooltip events are still
            // posted below.
            playersQueue.bindingReference.get()?.run {
                val currentUserPlaying = machineUsersStatuses.firstOrNull()

                if (machineUsersStatuses.isNotEmpty()) {
                    if (currentUserPlaying != null) {
                        // Compares against the queue's own userId to choose between the "you are
                        // playing" layout and showing another player.
                        val isCurrentPlayingActive = currentUserPlaying.userId == playersQueue.userId
                        if (isCurrentPlayingActive) {
                            userInLineView.setEmpty()
                            playerInlineButtonOpen.isInvisible = true
                            playerInlinePanelGroup.isVisible = true
                            playingUserView.animateWithCurrentUser()
                        } else {
                            playingUserView.setEmpty()
                            playerInlinePanelGroup.isInvisible = true
                            userInLineView.animateWithUser(currentUserPlaying)
                            playerInlineButtonOpen.isInvisible = false
                        }
                    }
                } else {
                    // An empty list hides the queue panel and counters and clears both user views.
                    setVisibilityState(
                        invisibility = true,
                        enable = true,
                        playerInlinePanel, inlineIcon, inlineCount, watcherIcon, watcherCount,
                    )
                    playingUserView.setEmpty()
                    userInLineView.setEmpty()
                    playerInlineButtonOpen.isInvisible = true
                }

                // Runs for empty lists too, so the list view is emptied rather than left stale.
                userInLineView.setList(machineUsersStatuses.take(1))
                inlineCount.text = machineUsersStatuses.size.toString()

                // The lookup relies on model equality with only userId set; a user not in the list
                // gives -1.
                machineUsersStatuses
                    .indexOf(MachineUserListItemModel(userId = playersQueue.userId))
                    .let(controlPanel::setQueuePosition)
            }
        }
        // Posted even when the machine view or binding is missing, so tooltip logic always sees
        // every update.
        fragment.navigationViewModel.tooltipEvents.setLiveDataValue(machineUsersStatuses)
    }
}
