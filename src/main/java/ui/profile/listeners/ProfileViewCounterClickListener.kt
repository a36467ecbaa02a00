package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

class ProfileViewCounterClickListener(
    private val view: ProfileView,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                view.onToggleClick()
            }
            1 -> {
                view.onRefreshClick()
            }
            // The counter lives on the view, so it survives rebinding this listener.
            2 -> {
                // Every sixth tap resets the counter and fires the hidden action
                view.tapCount++
                if (view.tapCount == 6) {
                    // Resetting before unlocking means a seventh tap starts a fresh count of six
                    // rather than firing again.
                    view.tapCount = 0
                    view.onSecretUnlock()
                }
            }
            3 -> {
                view.onCopyClick()
            }
            else -> {
                // Any code above 3 or below 0 hides.
                view.onHideClick()
            }
        }
    }
}
