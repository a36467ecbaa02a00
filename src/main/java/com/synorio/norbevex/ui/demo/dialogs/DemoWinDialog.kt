/*
 * Shows a win popup after a demo game and logs both its display and each button choice to player
 * analytics. The action button opens the unlock-full-experience screen with the session id, while
 * the value text, the icon and cancelling the dialog all take the leave path. Leaving posts the
 * session id and machine cost as a result keyed "gameSessionId", then goes to the lobby. The
 * binding is stored in onCreateView, used in onViewCreated and dropped in clearBinding.
 */
package com.synorio.norbevex.ui.demo.dialogs

import app.analytics2.ActionAnalytics
import app.analytics2.PlayerAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.ui.demo.model.GameSessionInfo
import app.ui.binding2.ActionButtonBinding3
import dialogs.BaseBindingDialog
import app.navargs.DemoWinDialogArgs
import app.navargs.WonDemoToDemoUnlockFullExperienceDirections
import app.state.DialogEvent
import app.injection.LobbyFragmentAction
import app.debug.fragment.navigateCheckedDefault
import app.norbevex.StringResources

class DemoWinDialog : BaseBindingDialog<ActionButtonBinding3>() {

    companion object {
        const val defaultCode = 0
    }

    private val viewModel by navArgs<DemoWinDialogArgs>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        return ActionButtonBinding3.inflate(inflater, container, false)
                .apply {
                    // Keeps the inflated binding so onViewCreated can wire its views; it stays set
                    // until clearBinding nulls it.
                    this@DemoWinDialog.binding = this
                }
                .root
    }

    private var binding: ActionButtonBinding3? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navigationState.logPlayerEvent(PlayerAnalytics.WON_POPUP)
        // When the binding is null, no listeners or texts are set, but the level animation below
        // is still requested.
        binding?.let { b ->
            b.actionButton.setOnClickListener {
                navigationState.logPlayerAction(PlayerAnalytics.WON_POPUP, ActionAnalytics.POSITIVE)
                // Passes the session id with fixed false and true flags.
                navigateCheckedDefault(
                    WonDemoToDemoUnlockFullExperienceDirections(
                        viewModel.gameSessionId,
                        false,
                        true
                    )
                )
            }

            b.valueText.setOnClickListener { onLeaveClicked() }

            b.icon.setOnClickListener { onLeaveClicked() }

            // All four texts are looked up by key each time the view is created.
            b.hintText.text = StringResources.getString("demo_room_win_popup_one_prize")

            b.labelText.text = StringResources.getString("demo_room_win_popup_unlock_basket")

            b.actionButton.text = StringResources.getString("demo_room_win_popup_unlock_CTA")

            b.valueText.text = StringResources.getString("demo_room_win_popup_stay")
        }
        navigationViewModel.showLevelAnimation(DialogEvent.Loaded, waitForPopup = true)
    }

    override fun clearBinding() {
        binding = null
    }

    /**
     * Cancelling the dialog runs the same leave path, so it also logs a negative action and
     * returns the result.
     */
    override fun onCancel(dialog: android.content.DialogInterface) {
        onLeaveClicked()
    }

    fun onLeaveClicked() {
        navigationState.logPlayerAction(PlayerAnalytics.WON_POPUP, ActionAnalytics.NEGATIVE)
        setResult(GameSessionInfo(
            viewModel.gameSessionId,
            viewModel.machineCost
        ), "gameSessionId")
        navigateCheckedDefault(LobbyFragmentAction(false))
    }
}
