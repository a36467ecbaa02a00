/*
 * Shows a lose dialog that also marks a level-up, reading reward and level from
 * LoseDialogViewModel and retry timeout and key cost from the nav args. All view setup happens in
 * onViewCreated, which starts a pie-chart countdown and wires the buttons. The binding exists only
 * between onCreateView and clearBinding, and every use of it is null-safe. Close, back and home
 * all go through sendAction, which posts a result under one fixed key and then leaves via
 * navigation.
 */
package com.synorio.norbevex.util.dialogs.lose.keys

import app.ui.anim.PieChartTimer
import app.garteria.ImageLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialogs.lose.LoseWithLevelUpDialogArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseDialogViewModel
import com.google.android.play.core.assetpacks.a1_2
import dialogs.LoseButtonsUpdateCallback
import dialogs.LoseKeysDialogBase
import dialogs.LoseTimerEndedCallback
import app.ui.binding2.LoseWithLevelUpKeysBinding
import app.norbevex.StringResources
import common.util.FormatUtils
import touch.TouchEventReceiver
import rxviews.pressedStateClicks

class LoseWithLevelUpKeysDialog : LoseKeysDialogBase<LoseWithLevelUpKeysBinding>(), TouchEventReceiver {

    /**
     * Set in onCreateView and nulled by clearBinding, so touch forwarding and setup silently do
     * nothing outside that window.
     */
    private var binding: LoseWithLevelUpKeysBinding? = null

    private val viewModel by viewModels<LoseDialogViewModel>()
    internal val navArgs by navArgs<LoseWithLevelUpDialogArgs>()

    /**
     * Touch events are replayed on the root view and dropped while there is no binding.
     */
    override fun dispatchTouchEvent(event: MotionEvent) {
        binding?.root?.dispatchTouchEvent(event)
    }

    override fun onBackPressedDismiss() = closeDialog()

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater; the container is not used, so the view
        // is not attached here.
        binding = LoseWithLevelUpKeysBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Stops the countdown before base teardown so it does not keep running after the view is
        // gone.
        binding?.timer?.cancelTimer()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.closeButton.setOnClickListener { closeDialog() }
            // Home reports OnHome and also closes the dialog.
            binding.homeButton.setOnClickListener { sendAction(LoseDialogAction.OnHome, true) }

            // The reward shown is the one granted for the level just reached.
            binding.receiveAmountMessage.text =
                StringResources.format(
                    key = "level_up_reward",
                    args = arrayOf(
                        viewModel.levelReward.toString()
                    )
                )
            binding.levelCountText.text = viewModel.userLevel.toString()

            ImageLoader.load(R.drawable.level_background, binding.beam)
            ImageLoader.load(R.drawable.level_title, binding.title)
            ImageLoader.load(R.drawable.level_norbevex_icon, binding.norbevexImage)
            ImageLoader.load(R.drawable.level_gift, binding.boxImage)
            ImageLoader.load(R.drawable.level_star_gift, binding.bigStarImage)

            // The play group is made visible before its countdown and button are set up.
            binding.playGroup.visibility = View.VISIBLE
            // The countdown length is the machine's retry window for this game; when it ends,
            // LoseTimerEndedCallback acts on this binding and dialog.
            binding.timer.timer = PieChartTimer(
                navArgs.loseInfo.gameRetryTimeoutMs,
                binding.timer,
                LoseTimerEndedCallback(binding, this)
            ).apply {
                start()
            }

            binding.greenButtonText.text = StringResources.get("popup_countdown_end_play_on")
            ImageLoader.load(R.drawable.green_button, binding.playButton)
            binding.costTitle.text =
                FormatUtils.formatInteger(navArgs.loseInfo.gameCostInKeys)
            // The click subscription is added to the inherited disposables.
            a1_2.addDisposable(
                binding.playButton.pressedStateClicks()
                    .subscribe(LoseButtonsUpdateCallback(binding, this)::invoke),
                disposables
            )
        }
    }

    /**
     * Every action is stored under the same result key; both callers here pass true, so the dialog
     * always closes.
     */
    fun sendAction(action: LoseDialogAction, shouldClose: Boolean) {
        setResult(action, "LOSE_WITH_LEVEL_UP_DIALOG_ACTION")
        if (shouldClose) closeDialogThroughNavigation(null)
    }

    /**
     * Back press and the close button both report OnClose.
     */
    fun closeDialog() = sendAction(LoseDialogAction.OnClose, true)

}
