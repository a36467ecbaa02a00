/*
 * Navigates from the fragment to the pre-rating dialog through the to_preRatingDialog action id,
 * using directions that carry no arguments.
 */
package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import androidx.navigation.ActionOnlyNavDirections

public class PreRatingDialogOpener(private val fragment: RegularMachineFragment) : () -> Unit {
    override fun invoke() {
        FragmentDebugUtils.navigate(fragment, ActionOnlyNavDirections(R.id.to_preRatingDialog))
    }
}
