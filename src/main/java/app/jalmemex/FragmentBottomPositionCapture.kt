/*
 * A one-shot layout listener. On the first layout change it unregisters itself, reads the view's
 * position in its window and stores the top y coordinate in the fragment's item2Top.
 */
package app.jalmemex

import android.view.View
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment

class FragmentBottomPositionCapture(
    private val fragment: JalmeMexDialogFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing the listener first means the value is captured once, and later layout passes
        // cannot overwrite it.
        view.removeOnLayoutChangeListener(this)
        val intArray: IntArray = IntArray(2)
        view.getLocationInWindow(intArray)
        fragment.item2Top = intArray[1]
    }
}
