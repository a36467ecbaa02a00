/*
 * Shows the fragment's content frame for true and sets it to GONE for false, doing nothing while
 * the binding or the frame is null.
 */
package bonus2

import android.view.View

class LoadingVisibilityHandler(val bonusFragment: BonusFragment) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        val binding = bonusFragment.binding
        if (binding != null) {
            val view = binding.contentFrame
            if (view != null) {
                view.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
            }
        }
    }
}
