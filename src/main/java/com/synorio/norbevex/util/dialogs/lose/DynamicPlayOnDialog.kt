package com.synorio.norbevex.util.dialogs.lose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.click.ClickDispatcher2
import app.dialogs.lose.DynamicPlayOnDialogArgs
import app.dialogs.lose.DynamicPlayOnDialogBase
import app.dialogs.lose.HomeButtonTouchHandler
import app.dialogs.lose.PlayOnChoiceCallback
import app.dialogs.lose.TimerFinishedAction
import app.dialogs.lose.observeViewModel
import app.sequence.SequenceNode
import app.ui.anim.PieChartTimer
import com.google.android.play.core.assetpacks.a1_2
import common.util.FormatUtils
import controlbutton.ui.ControlBehavior
import databinding.DialogDynamicPlayOnBinding
import kotlinx.coroutines.launch
import rxviews.pressedStateClicks

/**
 * The play-on offer after a lost game: while the retry timer runs the control button plays on at
 * the original cost; when it ends the dialog switches to a plain paid (or free) play. The choice
 * goes back to the machine screen as a [LoseDialogAction] result.
 */
class DynamicPlayOnDialog : DynamicPlayOnDialogBase<DialogDynamicPlayOnBinding>() {

    val args: DynamicPlayOnDialogArgs by navArgs()
    val viewModel: DynamicPlayOnDialogViewModel by viewModels()

    var binding: DialogDynamicPlayOnBinding? = null

    /** The machine skin the control button is drawn with; null until the first skin arrives. */
    var skin: SequenceNode? = null

    var mode: Mode = Mode.PLAY_ON

    val controlBehavior: ControlBehavior = PlayOnChoiceCallback(this)

    enum class Mode { PLAY, PLAY_ON }

    override fun onBackPressedDismiss() {
        handleAction(LoseDialogAction.OnClose, notify = true)
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogDynamicPlayOnBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        binding?.dynamicPlayOnTimer?.cancelTimer()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.closeButton.setOnClickListener(ClickDispatcher2(this, 28))
        a1_2.addDisposable(binding.secondaryIcon.pressedStateClicks().subscribe(HomeButtonTouchHandler(this)::invoke), disposables)
        binding.controlButton.behavior = controlBehavior
        binding.dynamicPlayOnGameCost.text = FormatUtils.formatInteger(gameCost())

        // The play-on window is the machine's retry timeout for this game.
        PieChartTimer(args.loseInfo.gameRetryTimeoutMs, binding.dynamicPlayOnTimer, TimerFinishedAction(this))
            .also { binding.dynamicPlayOnTimer.timer = it }
            .start()

        updateControlPanel()
        viewLifecycleOwner.lifecycleScope.launch { observeViewModel() }
    }

    /** The cost of a new game: the discounted one when the lose info has it. */
    fun gameCost(): Int = args.loseInfo.gameCostWithDiscount ?: args.loseInfo.gameCostOriginal

    /** Draws the control button for the current mode with the current skin and shows the cost. */
    fun updateControlPanel() {
        val binding = binding ?: return
        // The skin's play-on frames stand under head, its play frames under sibling.
        val buttonSkin = when (mode) {
            Mode.PLAY -> skin?.getSibling()
            Mode.PLAY_ON -> skin?.getHead()
        }
        buttonSkin?.let { binding.controlButton.applySkin(it) }
        binding.dynamicPlayOnGameCost.text = FormatUtils.formatInteger(gameCost())
    }

    /**
     * The result is set on every action so the machine screen learns of it; [notify] also closes
     * the dialog (the timer end keeps it open in play mode).
     */
    fun handleAction(action: LoseDialogAction, notify: Boolean) {
        setResult(action, "DYNAMIC_PLAY_DIALOG_ACTION")
        if (notify) {
            closeDialogThroughNavigation(null)
        }
    }
}
