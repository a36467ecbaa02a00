/*
 * Shared no-op callback for anywhere a () -> Unit is required.
 */
package app.ui.anim

object EmptyAction : () -> Unit { override fun invoke() {} }
