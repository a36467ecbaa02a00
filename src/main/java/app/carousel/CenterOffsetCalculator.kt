package app.carousel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.y_2

class CenterOffsetCalculator(context: Context) : y_2(context) {

    // Midpoint of the offsets computed for -1 and 1
    override fun i(position: Int, view: View): Int {
        // The position argument is ignored; every view gets the same offset, averaged from the
        // offsets for -1 and 1.
        return (super.i(-1, view) + super.i(1, view)) / 2
    }

}
