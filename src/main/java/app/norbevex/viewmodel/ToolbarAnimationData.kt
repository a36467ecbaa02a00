/*
 * Level-up animation inputs plus a callback; equality compares onComplete by reference.
 */
package app.norbevex.viewmodel

import app.state.DialogEvent

data class ToolbarAnimationData(
  val levelAnimationType: DialogEvent,
  val lastLevel: Int,
  val lastProgress: Float,
  val shouldShowLevelUpAnimation: Boolean,
  val onComplete: () -> Unit,
)
