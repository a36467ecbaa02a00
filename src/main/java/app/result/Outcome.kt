/*
 * A result state: either pending, or an error carrying its exception.
 */
package app.result

sealed class Outcome {
    object Pending : Outcome()
    data class Error(val exception: Throwable) : Outcome()
}
