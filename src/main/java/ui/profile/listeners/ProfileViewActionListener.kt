package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

/**
 * Action codes 0 to 3 map to fixed handlers; every other value, including negatives, opens the
 * keys.
 */
class ProfileViewActionListener(
    private val view: ProfileView,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                view.onSupportClick()
            }
            1 -> {
                view.onTermsClick()
            }
            2 -> {
                view.onCloseClick()
            }
            3 -> {
                view.onFacebookAuthClick()
            }
            else -> {
                view.onKeysClick()
            }
        }
    }
}
