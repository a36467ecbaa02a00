/*
 * Finishes setting up a MainButton after its first layout by refreshing its skin and idle
 * visibility.
 */
package app.machinebutton

import android.view.View
import com.synorio.norbevex.feature.machine.ui.MainButton

class MainButtonLayoutListener(private val button: MainButton) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    view: View,
    p1: Int,
    p2: Int,
    p3: Int,
    p4: Int,
    p5: Int,
    p6: Int,
    p7: Int,
    p8: Int,
  ) {
    // Removing itself first makes this listener one-shot, so later relayouts do not refresh the
    // skin again.
    view.removeOnLayoutChangeListener(this)
    // Skipped in layout-editor previews.
    if (!button.isInEditMode) {
      button.refreshSkin()
      button.updateIdleVisibility(button.state)
    }
  }
}
