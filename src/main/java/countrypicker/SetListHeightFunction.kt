/*
 * Sets the divider to full width and to the given height, and shows it only when the height is
 * positive.
 */
package countrypicker

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding2.SearchListBinding

class SetListHeightFunction(val binding: SearchListBinding) : (Int) -> Unit {
    override fun invoke(height: Int) {
        binding.divider.visibility = if (height > 0) View.VISIBLE else View.GONE

        // These new params carry zero margins and replace whatever params the divider had.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        binding.divider.layoutParams = layoutParams
    }
}
