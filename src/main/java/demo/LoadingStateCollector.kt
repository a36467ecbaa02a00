package demo

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector(private val dialog: DemoNorbevexUnlimitedDialog) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    dialog.binding?.apply {
      progressView.visibleIf(value)
      with(value.reverse()) {
        infoLayout.visibleIf(this)
        overlayFrame.visibleIf(this)
      }
    }
  }
}
