package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Navigates from the machine fragment to the pre-rating dialog destination.
 */
public class PreRatingDialogOpener(private val fragment: RegularMachineFragment) : () -> Unit {
    override fun invoke() {
        FragmentDebugUtils.navigate(fragment, l1.a_2(R.id.to_preRatingDialog))
    }
}
