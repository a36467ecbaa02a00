package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

/**
 * One listener class serves six view actions; the action code picked at construction selects which
 * ProfileView handler runs. Any unlisted code falls through to onTicketsClick.
 */
class ProfileViewClickListener(
    private val view: ProfileView,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                view.onGoogleAuthClick()
            }
            1 -> {
                view.onEditShippingClick()
            }
            2 -> {
                view.onPrivacyClick()
            }
            3 -> {
                view.onDeveloperMenuClick()
            }
            4 -> {
                view.onRewardsClick()
            }
            else -> {
                view.onTicketsClick()
            }
        }
    }
}
