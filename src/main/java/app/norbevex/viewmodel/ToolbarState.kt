/*
 * Two singleton toolbar states, so a `when` over them is exhaustive.
 */
package app.norbevex.viewmodel

sealed class ToolbarState {
  object Collapsed : ToolbarState()

  object Expanded : ToolbarState()
}
