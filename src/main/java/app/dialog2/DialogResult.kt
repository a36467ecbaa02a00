/*
 * Two-valued outcome, success or failure, that a dialog can report.
 */
package app.dialog2

sealed class DialogResult {
    object Success : DialogResult()
    object Failure : DialogResult()
}
