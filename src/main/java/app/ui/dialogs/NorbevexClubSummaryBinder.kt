/*
 * Fills the club welcome reward panel when invoked: writes the view model's coin count as the
 * title text, applies setVisibilityState with true and false to four views, and sets the button's
 * press listener to a dismiss action that stores a true result and closes the dialog.
 */
package app.ui.dialogs

import com.synorio.norbevex.util.dialogs.subscription.welcomeflow.WelcomeToNorbevexClubDialog
import app.ui.binding2.WelcomeRewardBinding
import app.ui.util.setVisibilityState

class NorbevexClubSummaryBinder(
    private val dialog: WelcomeToNorbevexClubDialog,
    private val binding: WelcomeRewardBinding
) : () -> Unit {
    override fun invoke() {
        val binding = binding
        val dismissAction = NorbevexClubDismissAction(dialog)
        val coinsAmount = dialog.viewModel.coinsAmount
        binding.titleText.text = coinsAmount.toString()
        setVisibilityState(
            true,
            false,
            binding.pressableButton,
            binding.iconImage,
            binding.titleText,
            binding.badgeImage
        )
        binding.pressableButton.setOnButtonPressedListener(dismissAction)
    }
}
