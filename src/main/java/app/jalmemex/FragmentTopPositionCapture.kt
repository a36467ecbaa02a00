/*
 * Works like the bottom capture but writes item1Top. It unregisters itself on the first layout
 * change and records the view's y position within the window.
 */
package app.jalmemex

import android.view.View
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment

class FragmentTopPositionCapture(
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
        view.removeOnLayoutChangeListener(this)
        val intArray = IntArray(2)
        // getLocationInWindow puts x at index 0 and y at index 1, so only the vertical offset is
        // kept.
        view.getLocationInWindow(intArray)
        fragment.item1Top = intArray[1]
    }
}
