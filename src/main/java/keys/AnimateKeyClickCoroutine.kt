/*
 * Plays a 132 ms scale pulse on the key image. At 132 ms it toggles the fragment's loaded flag,
 * animates the widget to match, and refreshes key status when the flag turns true.
 */
package keys

import app.ui.binding2.BadgeOutlineBinding
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetFragment
import kotlinx.coroutines.launch
import scopes.fragmentScope

class AnimateKeyClickCoroutine(
  private val binding: BadgeOutlineBinding,
  private val fragment: KeyWidgetFragment
) {

  suspend fun run() {
    val imageView = binding.keyWidgetKeyImage
    val animator = ScheduledAnimator()
    animator.add(ViewAnimations.fluctuateScale(imageView, 0.9f, 132L))
    animator.scheduleRunnables(
        delay = 132L,
        {
          fragment.isLoaded = !fragment.isLoaded
          val binding = fragment.binding
          // Without a binding only the state animation is skipped; the toggle and refresh still
          // run.
          if (binding != null) {
            val widgetState = fragment.isLoaded
            fragmentScope(fragment).launch {
              // widgetState holds the flag after toggling, so expanded is its negation. For
              // example, loaded going from false to true gives expanded = false.
              AnimateWidgetStateCoroutine(
                  !widgetState, binding).run()
            }
          }

          // The key status is refreshed only when expanding.
          if (fragment.isLoaded) fragment.viewModel.refreshKeysState()
        }
    )

    animator.start()
  }
}
