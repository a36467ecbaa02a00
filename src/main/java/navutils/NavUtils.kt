package navutils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely

// Static forms of the fragment navigation helpers in app.debug.fragment.

fun getNavController(fragment: Fragment, dismissInvalidBottomSheet: Boolean): NavController? =
    fragment.findNavControllerSafely(dismissInvalidBottomSheet)

fun navigate(fragment: Fragment, directions: NavDirections): Unit? = fragment.navigateSafely(directions)

fun navigateWithOptions(fragment: Fragment, directions: NavDirections): Unit? = fragment.navigateSafely(directions)
