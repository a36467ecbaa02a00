/*
 * When invoked, fills the one-week delivery reward panel: writes the view model's coin count into
 * the title, applies setVisibilityState to the button, image, title and decor views, and makes a
 * button press store a true result and close the dialog.
 */
package app.ui.dialogs

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToOneWeekDeliveryDialog
import app.ui.binding2.WelcomeRewardPanelBinding
import app.ui.util.setVisibilityState

class OneWeekDeliverySummaryBinder(
    private val dialog: WelcomeToOneWeekDeliveryDialog,
    private val binding: WelcomeRewardPanelBinding
) : () -> Unit {
    override fun invoke() {
        val binding = binding
        val dismissAction = OneWeekDeliveryDismissAction(dialog)
        val coinsAmount = dialog.viewModel.coinsAmount
        binding.rewardTitle.text = coinsAmount.toString()
        setVisibilityState(
            true,
            false,
            binding.actionButton,
            binding.rewardImage,
            binding.rewardTitle,
            binding.decorImage
        )
        binding.actionButton.setOnButtonPressedListener(dismissAction)
    }
}
