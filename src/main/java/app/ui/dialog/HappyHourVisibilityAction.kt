/*
 * Shows the happy hour dialog's content container and hides its full-screen progress view. Each
 * call gives the same result, whether it receives true or false.
 */
package app.ui.dialog

import android.view.View
import com.synorio.norbevex.util.dialogs.HappyHourDialog
import databinding.DialogHappyHourBinding

class HappyHourVisibilityAction(val dialog: HappyHourDialog, binding: DialogHappyHourBinding) : (Boolean) -> Unit {

    val binding
            : DialogHappyHourBinding = binding

    override operator fun invoke(value: Boolean) {
        binding.happyHourContentContainer.visibility = View.VISIBLE
        binding.happyHourFullScreenProgress.visibility = View.GONE
    }
}
