/*
 * When invoked, fills the VIP one-week delivery reward panel: the coin count becomes the title,
 * one setVisibilityState call covers four views, and the button gets a listener that stores a true
 * result and closes the dialog.
 */
package app.ui.dialogs

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToOneWeekDeliveryForVipsDialog
import app.ui.binding2.WelcomeRewardDialogBinding
import app.ui.util.setVisibilityState

class OneWeekDeliveryForVipsSummaryBinder(
    private val dialog: WelcomeToOneWeekDeliveryForVipsDialog,
    private val binding: WelcomeRewardDialogBinding
) : () -> Unit {
    override fun invoke() {
        val binding = binding
        val dismissAction = OneWeekDeliveryForVipsDismissAction(dialog)
        // Read when invoked, so an amount of 50 shows as the text "50".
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
