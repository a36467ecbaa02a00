package app.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.debug.fragment.findNavControllerSafely as debugFindNavControllerSafely
import app.debug.fragment.navigateCheckedDefault as debugNavigateCheckedDefault
import app.debug.fragment.navigateSafely as debugNavigateSafely
import app.dialog2.NavigationDialogFragment

/*
 * Navigation from a fragment that never throws when the fragment has no nav controller (it is
 * detached, or its host is gone): the step is skipped. The checks live in app.debug.fragment.
 */

fun Fragment.findNavControllerSafely(dismissInvalidBottomSheet: Boolean): NavController? =
    debugFindNavControllerSafely(dismissInvalidBottomSheet)

fun Fragment.findNavControllerOrNull(dismissInvalidBottomSheet: Boolean): NavController? =
    debugFindNavControllerSafely(dismissInvalidBottomSheet)

/** The nav controller, or null when the fragment has no view or (with the check) its view is not started. */
fun Fragment.findViewNavSafely(needLifecycleAwakeCheck: Boolean): NavController? {
    val owner = viewLifecycleOwnerLiveData.value ?: return null
    if (needLifecycleAwakeCheck && !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return null
    }
    return debugFindNavControllerSafely(false)
}

fun Fragment.navigateSafely(directions: NavDirections): Unit? = debugNavigateSafely(directions)

@JvmName("navigateSafelyFrom")
fun navigateSafely(fragment: Fragment, directions: NavDirections): Unit? = fragment.debugNavigateSafely(directions)

fun Fragment.navigate(directions: NavDirections): Unit? = debugNavigateSafely(directions)

@JvmName("navigateFrom")
fun navigate(fragment: Fragment, directions: NavDirections): Unit? = fragment.debugNavigateSafely(directions)

fun Fragment.navigateTo(action: NavDirections): Unit? = debugNavigateSafely(action)

fun Fragment.safeNavigate(directions: NavDirections): Unit? = debugNavigateSafely(directions)

/**
 * Navigates only while this fragment is the current destination (a navigation dialog reports a
 * mismatch to its analytics); other fragments navigate when they have a nav controller.
 */
fun Fragment.navigateChecked(directions: NavDirections) {
    if (this is NavigationDialogFragment<*>) {
        debugNavigateCheckedDefault(directions)
    } else {
        debugNavigateSafely(directions)
    }
}

fun Fragment.navigateCheckedDefault(directions: NavDirections) = navigateChecked(directions)

/**
 * Navigates while this fragment is the current destination; when another screen is on top (a
 * dialog over it), nothing navigates and the callback gets that screen's class name, so that the
 * screen on top may act; nothing is called when there was no nav controller.
 */
fun Fragment.navigateForResult(action: NavDirections, callback: (String) -> Unit = {}) {
    val navController = debugFindNavControllerSafely(false) ?: return
    val top = when (val destination = navController.currentDestination) {
        is FragmentNavigator.Destination -> destination.className
        is DialogFragmentNavigator.Destination -> destination.className
        else -> null
    }
    if (top == null || top == javaClass.name) {
        navController.navigate(action)
    } else {
        callback(top)
    }
}
