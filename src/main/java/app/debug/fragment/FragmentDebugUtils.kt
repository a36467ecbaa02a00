/*
 * Navigation helpers that let a fragment navigate only while the NavController's current
 * destination is its own class. findNavControllerSafely turns a failed controller lookup into
 * null. navigateChecked compares class names and then either navigates or calls reportMismatch.
 * reportMismatch tells the caller's onError and logs the expected and actual classes, plus a dump
 * of the fragment tree and back stack, through an AnalyticsEvents handler.
 */
package app.debug.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsEvents
import app.norbevex.viewmodel.BaseFragment
import app.dialog2.NavigationDialogFragment
import java.io.PrintWriter
import java.io.StringWriter
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

/**
 * Recursive. Each fragment is printed as the prefix repeated depth times, then a 1-based index and
 * its simple class name, followed by its child fragments one level deeper. With prefix "  " and
 * depth 1, the second fragment prints as "  2) " plus its name, and its children get four spaces.
 */
fun dumpFragments(manager: FragmentManager, writer: PrintWriter, prefix: String, depth: Int) {
    manager.fragments.forEachIndexed { index, fragment ->
        repeat(depth) { writer.print(prefix) }
        writer.print("${index + 1}) ")
        writer.println(fragment.javaClass.simpleName)
        dumpFragments(fragment.childFragmentManager, writer, prefix, depth + 1)
    }
}

/**
 * Lists back stack entries from index 0 upward, always indented by two spaces, each shown through
 * the entry's toString.
 */
fun dumpBackStack(manager: FragmentManager, writer: PrintWriter) {
    for (index in 0 until manager.backStackEntryCount) {
        writer.print("  ")
        writer.print("${index + 1}) ")
        writer.println(manager.getBackStackEntryAt(index).toString())
    }
}

/**
 * Returns null when findNavController throws IllegalStateException, which it does when no
 * controller can be found; other exceptions propagate. With dismissInvalidBottomSheet set, an
 * attached dialog is dismissed and any other attached fragment triggers its activity's back press;
 * a detached fragment gets neither.
 */
fun Fragment.findNavControllerSafely(
    dismissInvalidBottomSheet: Boolean
): NavController? {
    return try {
        findNavController()
    } catch (error: IllegalStateException) {
        if (dismissInvalidBottomSheet) {
            // No nav controller reachable: close the dialog or leave the screen
            if (isAdded && this is DialogFragment) {
                dismiss()
            } else if (isAdded) {
                activity?.onBackPressed()
            }
        }

        null
    }
}

/**
 * Null means no controller was found; Unit means navigate returned, and navigate's own exceptions
 * are not caught.
 */
fun Fragment.navigateSafely(navDirections: NavDirections): Unit? =
    findNavControllerSafely(false)?.navigate(navDirections)

fun Fragment.navigateChecked(
    eventHandler: AnalyticsEvents,
    navDirections: NavDirections,
    allowParent: Boolean = false,
    onError: (message: String) -> Unit = IgnoreStringCallback,
    onSuccess: () -> Unit = EmptyDefaultAction
) {
    // Without a controller, neither callback runs.
    val navController = findNavControllerSafely(false) ?: return
    val parentClassName: String? = if (allowParent) {
        parentFragment?.javaClass?.name
    } else {
        null
    }

    val fragmentClassName = javaClass.name
    // Other destination kinds, or no current destination, give null.
    val navClassName = when (val destination = navController.currentDestination) {
        is FragmentNavigator.Destination -> destination.className
        is DialogFragmentNavigator.Destination -> destination.className
        else -> null
    }

    // With allowParent, a child fragment also passes when its parent's class is the destination's
    // class.
    if (fragmentClassName == navClassName || parentClassName == navClassName) {
        val triggerError = { reportMismatch(this, onError, navClassName, fragmentClassName, eventHandler) }
        val triggerSuccess = { onSuccess() }
        // runCatching also catches anything onSuccess throws, so a failing success callback is
        // reported as a mismatch even after navigation happened.
        runCatching {
            navController.navigate(navDirections)
            triggerSuccess()
        }.onFailure { triggerError() }
    } else {
        reportMismatch(this, onError, navClassName, fragmentClassName, eventHandler)
    }
}

fun BaseFragment<*, *>.navigateCheckedBaseFragment(
    navDirections: NavDirections,
    allowParent: Boolean = false,
    onError: (message: String) -> Unit = IgnoreMessageHandler,
    onSuccess: () -> Unit = EmptyAction
) = navigateChecked(getNavEvents(), navDirections, allowParent, onError, onSuccess)

/**
 * Uses the dialog's navigationState as the handler and ignores both outcomes.
 */
fun NavigationDialogFragment<*>.navigateCheckedDefault(navDirections: NavDirections) {
    navigateChecked(
        eventHandler = navigationState,
        navDirections = navDirections,
        onError = IgnoreErrorHandler,
        onSuccess = EmptyCallback
    )
}

fun reportMismatch(
    fragment: Fragment,
    onError: (message: String) -> Unit,
    navClassName: String?,
    fragmentClassName: String,
    eventHandler: AnalyticsEvents
) {
    // The caller is told first, with an empty string when the destination name is null; if onError
    // throws, nothing is logged.
    onError(navClassName.orEmpty())
    val stringWriter = StringWriter()
    val writer = PrintWriter(stringWriter)
    // parentFragmentManager throws when the fragment has no manager; any exception here replaces
    // the dump with a fixed message.
    val debugInfo = try {
        writer.println("####### ACTIVE FRAGMENTS #######")
        dumpFragments(fragment.parentFragmentManager, writer, "  ", 1)
        writer.println("#######    BACK STACK    #######")
        dumpBackStack(fragment.parentFragmentManager, writer)
        writer.flush()
        stringWriter.toString()
    } catch (error: Exception) {
        "Failed dumping state"
    }
    val errorMessage = buildString {
        append("Expected: ")
        append(fragmentClassName)
        append(", actual: ")
        // A null name is written as "null" here, unlike the empty string passed to onError.
        append(navClassName)
        appendLine()
        append(debugInfo)
    }
    eventHandler.logFailure(errorMessage)
}

/**
 * The navigation helpers above for callers that pass the fragment as an argument. Checked
 * navigation reports a mismatch through the app's event tracker; before one exists it navigates
 * unchecked.
 */
object FragmentDebugUtils {

    /**
     * This and the next two functions are the same call under different names.
     */
    fun findNavControllerSafely(fragment: Fragment, dismissInvalidBottomSheet: Boolean): NavController? =
        fragment.findNavControllerSafely(dismissInvalidBottomSheet)

    fun findNavController(fragment: Fragment, dismissInvalidBottomSheet: Boolean): NavController? =
        fragment.findNavControllerSafely(dismissInvalidBottomSheet)

    fun navController(fragment: Fragment, dismissInvalidBottomSheet: Boolean): NavController? =
        fragment.findNavControllerSafely(dismissInvalidBottomSheet)

    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)

    /** Checked navigation that a fragment hosted in the current destination (a store page) may also make. */
    fun navigate(fragment: Fragment, directions: NavDirections) = navigateChecked(fragment, directions, allowParent = true)

    fun navigateSafely(fragment: Fragment, directions: NavDirections): Unit? = fragment.navigateSafely(directions)

    /** [flags] is unused; callers pass the mask of the arguments they left out. */
    fun navigateChecked(
        fragment: Fragment,
        directions: NavDirections,
        allowParent: Boolean = false,
        onError: ((message: String) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        @Suppress("UNUSED_PARAMETER") flags: Int = 0,
    ) {
        // With no tracker, navigation takes the unchecked path: onSuccess runs only if a
        // controller was found, onError never runs, and navigate's exceptions propagate.
        val eventHandler = analytics.AnalyticsEvents.tracker()
        if (eventHandler == null) {
            if (fragment.navigateSafely(directions) != null) onSuccess?.invoke()
            return
        }
        // Null callbacks are replaced by the extension's no-op defaults.
        fragment.navigateChecked(eventHandler, directions, allowParent, onError ?: IgnoreStringCallback, onSuccess ?: EmptyDefaultAction)
    }

    fun navigateWithOptions(
        fragment: Fragment,
        directions: NavDirections,
        allowParent: Boolean,
        onError: ((message: String) -> Unit)?,
        onSuccess: (() -> Unit)?,
        flags: Int,
    ) = navigateChecked(fragment, directions, allowParent, onError, onSuccess, flags)

    fun withSafeNavigation(fragment: Fragment, directions: NavDirections, onSuccess: () -> Unit) =
        navigateChecked(fragment, directions, onSuccess = onSuccess)

    fun navigateToAction(fragment: Fragment, directions: NavDirections) = navigateChecked(fragment, directions)

    fun navigateCheckedDefault(dialog: NavigationDialogFragment<*>, directions: NavDirections) =
        dialog.navigateCheckedDefault(directions)
}

/** Checked navigation from this fragment (see [FragmentDebugUtils.navigateChecked]). */
fun Fragment.navigate(directions: NavDirections) = FragmentDebugUtils.navigateChecked(this, directions)

/** Checked navigation from this fragment (see [FragmentDebugUtils.navigateChecked]). */
fun Fragment.debugNavigate(directions: NavDirections) = FragmentDebugUtils.navigateChecked(this, directions)
