package app.deliverydetails.bind

import android.view.View
import android.widget.LinearLayout
import app.ui.binding2.SearchBinding

class HeightUpdater(private val binding: SearchBinding) : Function1<Number, Unit> {

    /**
     * A height of zero or less hides the divider; it fills its parent's width.
     */
    override fun invoke(value: Number) {
        val height = value.toInt()
        binding.divider.visibility = if (height > 0) View.VISIBLE else View.GONE
        binding.divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
    }
}
