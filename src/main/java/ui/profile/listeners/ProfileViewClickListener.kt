package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

/**
 * One listener class serves six view actions; the action code picked at construction selects which
 * ProfileView handler runs. Any unlisted code falls through to onCloseClick.
 */
class ProfileViewClickListener(
    private val view: ProfileView,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                view.onAvatarClick()
            }
            1 -> {
                view.onNameClick()
            }
            2 -> {
                view.onSettingsClick()
            }
            3 -> {
                view.onLogoutClick()
            }
            4 -> {
                view.onBackClick()
            }
            else -> {
                view.onCloseClick()
            }
        }
    }
}
