/*
 * Turns a view's window position and size into a TooltipClickPosition, either on demand for a
 * ViewGroup or at click time through a click listener.
 */
package tooltip3

import android.view.View
import android.view.ViewGroup

import com.synorio.norbevex.tooltip.api.TooltipClickPosition
import app.animation.ActionClickListener

inline fun ViewGroup.locationOf(): TooltipClickPosition {
    val xy = IntArray(2)
    getLocationInWindow(xy)
    // The arguments are x, y, then height before width.
    return TooltipClickPosition(
        xy[0],
        xy[1],
        getHeight(),
        getWidth(),
    )
}

fun View.setOnTooltipClick(onClick: Function1<TooltipClickPosition, Unit>) {
    return setOnClickListener(
        ActionClickListener(0) {
            // Position is measured when the click happens, so it reflects the layout at that
            // moment.
            val xy = IntArray(2)
            getLocationInWindow(xy)
            onClick.invoke(TooltipClickPosition(xy[0], xy[1], getHeight(), getWidth()))
        },
    )
}
