/*
 * Shifts the subtitle to the right and the title to the left, each by half the overlay width plus
 * half its own width, once the overlay has been laid out.
 */
package app.bradera

import android.view.View
import app.binding.machine.OutlinedTextBinding
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView

class LayoutAlignListener(
    private val binding: OutlinedTextBinding,
    private val view: BradeRaAppearanceView
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        changedView: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself makes this run once, on the first layout, when widths are known; for
        // example, an overlay of width 400 and a subtitle of width 100 give a subtitle
        // translationX of 250.
        changedView.removeOnLayoutChangeListener(this)
        binding.subtitleText.translationX =
            (view.width / 2f) + (binding.subtitleText.width / 2f)
        binding.titleText.translationX =
            (-view.width / 2f) - (binding.titleText.width / 2f)
    }
}
