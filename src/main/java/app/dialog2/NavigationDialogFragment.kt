package app.dialog2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.R
import kotlinx.coroutines.launch
import app.debug.fragment.FragmentDebugUtils

/**
 * Back presses are routed through the navigation back stack instead of a plain dismiss, so the
 * dialog's destination is popped along with the window.
 */
abstract class NavigationDialogFragment<DIALOG_BINDING> : BaseDialogFragment<DIALOG_BINDING>() {

    override fun onBackPressedDismiss() {
        closeDialogThroughNavigation()
    }

    /**
     * Call this to close this [NavigationDialogFragment] through navigation, e.g. NavController
     * Should not be used/ has no effect if using pre Navigation component
     */
    open fun closeDialogThroughNavigation(popUpToCurrent: Boolean? = null) {
        // The navigation is deferred until the lifecycle reaches STARTED; repeatOnLifecycle reruns
        // the block each time STARTED is re-entered and cancels it when the lifecycle drops below
        // STARTED.
        this@NavigationDialogFragment.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Once detached, the fragment can no longer resolve its NavController, so nothing
                // is done.
                if (isAdded) {
                    val navController =
                        FragmentDebugUtils.findNavControllerSafely(this@NavigationDialogFragment, true)

                    if (navController != null) {
                        // Goes up one level: relaunches the parent stack when this is the only
                        // back stack entry, otherwise pops the back stack
                        navController.navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Use this to listen to results being set with a [key] on the back stack entry of [requestCode] or
     * on the current back stack entry if [requestCode] is not provided
     */
    fun <T> observeLifecycleEvent(
        key: String,
        requestCode: Int? = null,
        event: Lifecycle.Event,
        callback: (T) -> Unit
    ) {
        FragmentDebugUtils
            .findNavControllerSafely(this, false)
            ?.let { navController ->
                val currentBackStackEntry = if (requestCode != null) {
                    // getBackStackEntry throws IllegalArgumentException when no entry with this id
                    // is on the back stack.
                    navController.getBackStackEntry(requestCode)
                } else {
                    navController.currentBackStackEntry
                }

                currentBackStackEntry?.let { navBackStackEntry ->
                    // Each result is handed over once and then removed from the entry.
                    @Suppress("UNCHECKED_CAST")
                    val observer = BackStackResultObserver(event, navBackStackEntry, key, { result -> callback(result as T) })
                    navBackStackEntry.lifecycle.addObserver(observer)

                    // The observer is bound to the back stack entry, which can outlive this view,
                    // so it is removed when the view is destroyed.
                    viewLifecycleOwner.lifecycle.addObserver(
                        LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                navBackStackEntry.lifecycle?.removeObserver(observer)
                            }
                        }
                    )
                }
            }
    }

    fun setParcelableResult(key: String, parcelable: Parcelable?) {
        // The result always goes to the lobby entry, whatever sits below this dialog.
        FragmentDebugUtils
            .findNavControllerSafely(this, false)
            ?.getBackStackEntry(R.id.lobbyFragment)
            ?.savedStateHandle
            ?.set(key, parcelable)
    }

    /**
     * [key] - The key used to set the value to when setting the result of this [DialogFragment]
     * [value] - The value used as a result
     */
    fun setResult(value: Any?, key: String) {
        // Writing to the previous entry makes the value visible to the destination that opened
        // this dialog.
        FragmentDebugUtils
            .findNavControllerSafely(this, false)?.previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, value)
    }

    companion object {

        /** No flags set. */
        const val NO_FLAGS = 0

        inline fun <reified T> observeResult(
            fragment: NavigationDialogFragment<*>,
            key: String,
            dismissResultAfterChange: Boolean,
            crossinline onChanged: (value: T?) -> Unit
        ) {
            val entry = FragmentDebugUtils.findNavControllerSafely(fragment, false)
                ?.currentBackStackEntry
            entry?.let {
                val liveData = it.savedStateHandle.getLiveData<T?>(key)
                // The LiveData is scoped to the current entry's lifecycle, and values set before
                // observing are delivered once observing starts.
                liveData.observe(entry) { result: T? ->
                    if (dismissResultAfterChange && result == null) return@observe
                    onChanged(result)
                    if (dismissResultAfterChange) {
                        // Clearing the value after delivery keeps the same result from firing
                        // again on a later observe; the key stays, so this LiveData gets the next.
                        it.savedStateHandle.set<T?>(key, null)
                    }
                }
            }
        }
    }
}
