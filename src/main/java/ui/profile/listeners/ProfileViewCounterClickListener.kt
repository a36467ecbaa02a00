package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

class ProfileViewCounterClickListener(
    private val view: ProfileView,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                view.onLogoutClick()
            }
            1 -> {
                view.onSettingsClick()
            }
            // The counter lives on the view, so it survives rebinding this listener.
            2 -> {
                // Every sixth tap resets the counter and fires the hidden action
                view.pendingCount++
                if (view.pendingCount == 6) {
                    // Resetting before unlocking means a seventh tap starts a fresh count of six
                    // rather than firing again.
                    view.pendingCount = 0
                    view.onAdditionalInfoClick()
                }
            }
            3 -> {
                view.onCoinsClick()
            }
            else -> {
                // Any code above 3 or below 0 opens the free plays.
                view.onTicketsClick()
            }
        }
    }
}
