/*
 * Moves the pager's right arrow horizontally to follow a given screen position.
 */
package app.store.observers

import android.graphics.Rect
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.store.StoreContainerFragment

class FreeRoundIndicatorPositioner(private val fragment: StoreContainerFragment) : (IntArray) -> Unit {
    override fun invoke(coordinates: IntArray) {
        val rect = Rect()
        fragment.requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
        val rightArrow = (fragment.pagerBinding ?: return).rightArrow ?: return
        // Only coordinates[0] is read; for example, 300 with a 48px indicator size gives x = 300 -
        // 16 = 284.
        rightArrow.x = coordinates[0] - rightArrow.resources.getDimension(R.dimen.free_round_indicator_size) / 3
    }
}
