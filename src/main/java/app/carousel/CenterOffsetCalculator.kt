package app.carousel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterOffsetCalculator(context: Context) : LinearSmoothScroller(context) {

    // Midpoint of the offsets computed for -1 and 1
    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        // The snap preference is ignored; every view gets the same offset, averaged from the
        // offsets for -1 and 1.
        return (super.calculateDxToMakeVisible(view, SNAP_TO_START) + super.calculateDxToMakeVisible(view, SNAP_TO_END)) / 2
    }

}
