/*
 * A UI state: idle, or an error with an optional throwable.
 */
package app.result

sealed class UiResult {
    object Idle : UiResult()

    data class Error(
        val throwable: Throwable?
    ) : UiResult()

}
