package keys

import app.ui.util.hideProgress
import app.ui.util.showProgress

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment

/**
 * Maps a Boolean to the fragment's progress indicator: true shows it, false hides it.
 */
class ProgressVisibilityHandler(private val fragment: KeyWidgetFragment) : (Boolean) -> Unit {
  override operator fun invoke(visible: Boolean) {
    if (visible) {
      fragment.showProgress()
    } else {
      fragment.hideProgress()
    }
  }
}
