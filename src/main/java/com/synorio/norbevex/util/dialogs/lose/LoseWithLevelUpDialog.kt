/*
 * Shows the lose dialog that also reports a level up. It inflates its layout by hand, checks that
 * each required child view is present, and wraps those views in a binding held in a nullable
 * field. onViewCreated then fills text and images from the view model and the navigation args. It
 * also starts a pie-chart countdown that ends through CountdownEndAction and sends play-button
 * presses to LevelUpStateUpdater. Close, back and home report a LoseDialogAction through setResult
 * under a fixed key and then close the dialog through navigation.
 */
package com.synorio.norbevex.util.dialogs.lose

import app.view.NoOpAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs
import touch.TouchEventReceiver
import rxviews.pressedStateClicks
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.OutlineTextView
import com.synorio.norbevex.apputils.views.PieChartTimerView
import com.synorio.norbevex.util.dialogs.lose.model.LoseDialogInfo
import com.synorio.norbevex.util.view.AnimatedTicketView
import com.google.android.play.core.assetpacks.a1_2
import databinding.DialogLoseWithLevelUpBinding
import app.dialogs.lose.CountdownEndAction
import app.dialogs.lose.LevelUpStateUpdater
import app.dialogs.lose.LoseWithLevelUpDialogArgs
import app.dialogs.lose.LoseWithLevelUpDialogBase
import common.util.FormatUtils
import app.norbevex.StringResources
import app.ui.anim.PieChartTimer
import app.garteria.ImageLoader

/**
 * Implements TouchEventReceiver so that touches delivered from outside the fragment reach the
 * dialog's root view.
 */
class LoseWithLevelUpDialog : LoseWithLevelUpDialogBase<DialogLoseWithLevelUpBinding>(),
    TouchEventReceiver {

    /**
     * Set in onCreateView and reset to null by clearBinding. Anything reading it must handle null
     * once the view is gone.
     */
    var binding: DialogLoseWithLevelUpBinding? = null

    private val viewModel: LoseDialogViewModel by viewModels()
    private val args: LoseWithLevelUpDialogArgs by navArgs()

    /**
     * When the binding is null the event is dropped without error.
     */
    override fun dispatchTouchEvent(event: MotionEvent) {
        binding?.root?.dispatchTouchEvent(event)
    }

    /**
     * A back press takes the same path as the close button, so it reports OnClose and closes the
     * dialog.
     */
    override fun onBackPressedDismiss() {
        onClose()
    }

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_lose_with_level_up, null, false)

        // Fails with the resource name of the first child view missing from the layout
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        }

        // The four guidelines are only checked for presence and are not kept. A missing one still
        // stops view creation with the exception from requireView.
        requireView<Guideline>(R.id.backgroundBottomGuideline)
        requireView<Guideline>(R.id.backgroundTopGuideline)
        requireView<Guideline>(R.id.buttonEndGuideline)
        requireView<Guideline>(R.id.buttonStartGuideline)
        val dialogLoseAnimatedTicketView: AnimatedTicketView = requireView(R.id.dialog_lose_with_level_up_animated_ticket)
        val dialogLoseBeamImageView: ImageView = requireView(R.id.dialog_lose_with_level_up_beam)
        val dialogLoseBigStarImageView: ImageView = requireView(R.id.dialog_lose_with_level_up_big_star_image)
        val dialogLoseBoxImageView: ImageView = requireView(R.id.dialog_lose_with_level_up_box_image)
        val dialogLoseNorbevexImageView: ImageView = requireView(R.id.dialog_lose_with_level_up_norbevex_image)
        val dialogLoseCloseImageButton: AppCompatImageButton = requireView(R.id.dialog_lose_with_level_up_close_image)
        val dialogLoseCoinImageView: ImageView = requireView(R.id.dialog_lose_with_level_up_coin_image)
        val dialogLoseCostTitleTextView: OutlineTextView = requireView(R.id.dialog_lose_with_level_up_cost_title)
        val dialogLoseGreenButtonTextView: OutlineTextView = requireView(R.id.dialog_lose_with_level_up_green_button_text)
        val dialogLoseHomeButton: AppCompatImageButton = requireView(R.id.dialog_lose_with_level_up_home_button)
        val dialogLoseLevelCountTextView: AppCompatTextView = requireView(R.id.dialog_lose_with_level_up_level_count_text)
        val dialogLosePlayButton: ImageView = requireView(R.id.dialog_lose_with_level_up_play_button)
        val dialogLoseReceiveAmountMessageTextView: AppCompatTextView = requireView(R.id.dialog_lose_with_level_up_receive_amount_message)
        val dialogLoseTimerPieChartTimerView: PieChartTimerView = requireView(R.id.dialog_lose_with_level_up_timer)
        val dialogLoseTitleImageView: ImageView = requireView(R.id.dialog_lose_with_level_up_title)
        // The arguments must follow the binding constructor's parameter order. The cast requires
        // the layout's root to be a ConstraintLayout, otherwise it throws ClassCastException.
        binding = DialogLoseWithLevelUpBinding(
            view as ConstraintLayout,
            dialogLoseAnimatedTicketView,
            dialogLoseBeamImageView,
            dialogLoseBigStarImageView,
            dialogLoseBoxImageView,
            dialogLoseNorbevexImageView,
            dialogLoseCloseImageButton,
            dialogLoseCoinImageView,
            dialogLoseCostTitleTextView,
            dialogLoseGreenButtonTextView,
            dialogLoseHomeButton,
            dialogLoseLevelCountTextView,
            dialogLosePlayButton,
            dialogLoseReceiveAmountMessageTextView,
            dialogLoseTimerPieChartTimerView,
            dialogLoseTitleImageView
        )
        return view
    }

    override fun onDestroyView() {
        // Stops the countdown started in onViewCreated while the binding is still set. If the
        // binding is already null, the timer is not cancelled here.
        binding?.run { timer.cancelTimer() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All setup is skipped if the binding is null, so it depends on onCreateView having run
        // first.
        binding?.let { binding ->
            with(binding) {
                dialogLoseWithLevelUpCloseImage.setOnClickListener { onClose() }
                // Home reports OnHome and closes the dialog in the same call.
                dialogLoseWithLevelUpHomeButton.setOnClickListener { sendAction(LoseDialogAction.OnHome, true) }
                // The reward shown is the one granted for the level just reached.
                dialogLoseWithLevelUpReceiveAmountMessage.text = StringResources.getFormattedText(
                    "level_up_reward",
                    viewModel.levelReward.toString()
                )
                // The level is shown as the plain integer text, with no formatting.
                dialogLoseWithLevelUpLevelCountText.text = viewModel.userLevel.toString()

                ImageLoader.loadDrawable(R.drawable.level_background, dialogLoseWithLevelUpBeam)
                ImageLoader.loadDrawable(R.drawable.level_title, dialogLoseWithLevelUpTitle)
                ImageLoader.loadDrawable(R.drawable.level_norbevex_icon, dialogLoseWithLevelUpNorbevexImage)
                ImageLoader.loadDrawable(R.drawable.level_gift, dialogLoseWithLevelUpBoxImage)
                ImageLoader.loadDrawable(R.drawable.level_star_gift, dialogLoseWithLevelUpBigStarImage)

                // The pie timer counts down the machine's retry window for this game.
                PieChartTimer(
                    dialogInfo.gameRetryTimeoutMs,
                    timer,
                    CountdownEndAction(
                        binding = this,
                        dialog = this@LoseWithLevelUpDialog
                    )
                ).also { timer.timer = it }.start()
                dialogLoseWithLevelUpGreenButtonText.text = StringResources.getText("popup_countdown_end_play_on")
                ImageLoader.loadDrawable(R.drawable.green_button, dialogLoseWithLevelUpPlayButton)
                ImageLoader.loadDrawable(R.drawable.machine_info_coin_up, dialogLoseWithLevelUpCoinImage)
                // A discounted cost takes priority when present. For example, with
                // gameCostWithDiscount null and gameCostOriginal 100, the text is
                // FormatUtils.formatAmount(100); with a discount of 80, it shows 80 instead.
                dialogLoseWithLevelUpCostTitle.text = FormatUtils.formatAmount(
                    dialogInfo.run { gameCostWithDiscount ?: gameCostOriginal }
                )
                // Each pressed-state click on the play button calls LevelUpStateUpdater.invoke
                // with this binding and dialog. The subscription is handed to a1_2.addDisposable
                // together with disposables.
                a1_2.addDisposable(
                    dialogLoseWithLevelUpPlayButton.pressedStateClicks().subscribe(
                        LevelUpStateUpdater(
                            binding = this,
                            dialog = this@LoseWithLevelUpDialog
                        )::invoke
                    ),
                    disposables
                )

                // The ticket animation runs only when an amount exists and is positive. For
                // example, null or 0 skips it, while 3 animates three tickets with NoOpAction as
                // the completion.
                dialogInfo.freebieTicketsAmount?.takeIf { it > 0 }?.let { ticketsAmount ->
                    dialogLoseWithLevelUpAnimatedTicket.animateTickets(
                        ticketsAmount,
                        NoOpAction
                    )
                }
            }
        }
    }

    /**
     * Read from the navigation args on every access rather than cached, so it needs the args to be
     * available.
     */
    val dialogInfo: LoseDialogInfo
        get() = args.loseInfo

    /**
     * The result is set under a fixed key before any closing. The dialog closes only when
     * closeDialog is true, and every caller shown here passes true.
     */
    fun sendAction(action: LoseDialogAction, closeDialog: Boolean) {
        setResult(action, "LOSE_WITH_LEVEL_UP_DIALOG_ACTION")
        if (closeDialog) {
            closeDialogThroughNavigation(null)
        }
    }

    /**
     * Shared by the close button and the back press, so both send the same OnClose result.
     */
    fun onClose() {
        sendAction(LoseDialogAction.OnClose, true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
