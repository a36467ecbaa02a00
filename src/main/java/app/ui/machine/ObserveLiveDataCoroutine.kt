/*
 * Collects the view model's machineUsers lists while the fragment's lifecycle is at least STARTED,
 * and hands each one to PlayersListCollector. The collector compares the head of the list with the
 * panel's sessionToken to choose between the playing-user and in-line views. It then shows the
 * queue length and this session's position. Each list is also posted to tooltipEvents, even when
 * the binding is gone.
 */
package app.ui.machine

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import app.norbevex.viewmodel.setLiveDataValue
import app.ui.util.setVisibilityState
import app.coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ObserveLiveDataCoroutine(
    private val fragment: BoundedMachineFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val lifecycle = CoroutineScopes.lifecycleOf(fragment)
        // flowWithLifecycle pauses upstream collection below STARTED and resumes it when the
        // lifecycle returns, so collect suspends until the scope is cancelled.
        val flow = viewModel.machineUsers.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        flow.collect(PlayersListCollector(fragment))
    }

    class PlayersListCollector(
        private val fragment: BoundedMachineFragment
    ) : FlowCollector<List<MachineUserListItemModel>> {

        override suspend fun emit(value: List<MachineUserListItemModel>) {
            val list = value
            val binding = fragment.binding
            val gameImageContainer = binding?.machineView
            // A null binding or machine view skips every panel update but still reaches the
            // tooltipEvents update below.
            if (gameImageContainer != null) {
                val inlinePlayers = gameImageContainer.watchersPanelHelper
                val screenBinding = inlinePlayers.binding.get()
                if (screenBinding != null) {
                    val isNotEmpty = !list.isEmpty()
                    val firstInList = list.firstOrNull()
                    val queueText = screenBinding.inlineCount
                    val backButton = screenBinding.playerInlineButtonOpen
                    val playingUserView = screenBinding.playingUserView
                    val inLineView = screenBinding.userInLineView
                    
                    if (isNotEmpty) {
                        if (firstInList != null) {
                            // When the head's userId equals the session token, the playing-user
                            // view is shown and the open button hidden; otherwise the head is
                            // bound to the in-line view.
                            val isActivePlayer = firstInList.userId == inlinePlayers.sessionToken
                            val infoGroup = screenBinding.playerInlinePanelGroup
                            if (isActivePlayer) {
                                inLineView.reset()
                                backButton.visibility = View.INVISIBLE
                                infoGroup.visibility = View.VISIBLE
                                playingUserView.show()
                            } else {
                                playingUserView.hide()
                                infoGroup.visibility = View.INVISIBLE
                                inLineView.bind(firstInList)
                                backButton.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // An empty list passes the panel, icons and counters to setVisibilityState
                        // and clears both user views.
                        val viewsToHide = arrayOf<View>(
                            screenBinding.playerInlinePanel,
                            screenBinding.inlineIcon,
                            screenBinding.inlineCount,
                            screenBinding.watcherIcon,
                            screenBinding.watcherCount
                        )
                        setVisibilityState(true, true, *viewsToHide)
                        playingUserView.hide()
                        inLineView.reset()
                        backButton.visibility = View.INVISIBLE
                    }
                    
                    // Entries after the head feed the in-line list; an empty or one-item list
                    // gives an empty list.
                    inLineView.setList(list.drop(1))
                    queueText.text = list.size.toString()
                    
                    // Matching relies on MachineUserListItemModel equality with a token-only
                    // model: [A, B, self] gives 2, and no match gives -1.
                    val position = list.indexOf(MachineUserListItemModel(inlinePlayers.sessionToken))
                    val controlPanel = screenBinding.machineBoundedControlPanel
                    controlPanel.setQueuePosition(position)
                }
            }
            
            val model = fragment.navigationViewModel
            setLiveDataValue(model.tooltipEvents, list)
        }
    }
}
