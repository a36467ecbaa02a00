/*
 * One-shot layout listener that places the cut-out view's scale pivot using dimension resources
 * and its laid-out width.
 */
package keys

import android.view.View
import android.widget.FrameLayout
import com.synorio.norbevex.R

class CutOutPivotListener(private val cutOutView: FrameLayout) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {

    // Removing itself first makes this run only once.
    view.removeOnLayoutChangeListener(this)
    cutOutView.pivotY = cutOutView.resources.getDimension(R.dimen.key_widget_cut_out_height)
    // pivotX counts from the left, so width 300 and dimension 80 put the pivot at 220.
    cutOutView.pivotX =
      cutOutView.width - cutOutView.resources.getDimension(R.dimen.key_widget_cut_out_width)
  }
}
