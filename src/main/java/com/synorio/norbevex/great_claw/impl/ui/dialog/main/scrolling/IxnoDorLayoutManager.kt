/*
 * Vertical linear layout manager that jumps to targetPosition once, on the first layout that has
 * items. It then sets the value to -1 so that later layouts keep the current scroll. Restoring
 * saved state also clears it, so the restored position wins.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main.scrolling

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IxnoDorLayoutManager(
  context: Context,
  var targetPosition: Int
) : LinearLayoutManager(context, VERTICAL, false) {

  private val scrollEnabled: Boolean = true

  override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
    // -1 means there is no pending jump; e.g. a targetPosition of 5 with an empty adapter is kept
    // until items arrive.
    if (targetPosition != -1 && state.itemCount > 0) {
      scrollToPosition(targetPosition)
      targetPosition = -1
    }
    super.onLayoutChildren(recycler, state)
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    targetPosition = -1
    super.onRestoreInstanceState(state)
  }
}
