package fragmentkit

import app.norbevex.viewmodel.BaseFragment

/**
 * Observes the result that the screen opened from this one leaves under key: onResult gets it
 * while this fragment's view lives; with clearOnRead the key is then cleared, or set to
 * resetValue.
 */
fun <T> BaseFragment<*, *>.observeResultOnEvent(
    key: String,
    clearOnRead: Boolean,
    resetValue: T?,
    onResult: (result: T) -> Unit,
) = observeSavedStateResult(key, clearOnRead, resetValue, onResult)
