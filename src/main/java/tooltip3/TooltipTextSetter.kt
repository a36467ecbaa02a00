/*
 * Forwards each rendered tooltip text to the TooltipViewV2 it wraps.
 */
package tooltip3

import com.synorio.norbevex.util.view.tooltipV2.TooltipViewV2

class TooltipTextSetter(val tooltipView: TooltipViewV2) : Function1<CharSequence, Unit> {
    override fun invoke(text: CharSequence) {
        tooltipView.setText(text)
    }
}
