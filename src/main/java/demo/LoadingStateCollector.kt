/*
 * Shows the progress view while the collected loading value is true and hides the info layout and
 * overlay frame, then reverses both when it is false. It does nothing once the binding is null.
 */
package demo

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val dialog: DemoNorbevexUnlimitedDialog) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    dialog.binding?.apply {
      progressView.isVisible = value
      with(!value) {
        infoLayout.isVisible = this
        overlayFrame.isVisible = this
      }
    }
  }
}
