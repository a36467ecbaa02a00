package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

/**
 * Action codes 0 to 3 map to fixed handlers; every other value, including negatives, dismisses.
 */
class ProfileViewActionListener(
    private val view: ProfileView,
    private val action: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (action) {
            0 -> {
                view.onEditClick()
            }
            1 -> {
                view.onSaveClick()
            }
            2 -> {
                view.onDeleteClick()
            }
            3 -> {
                view.onShareClick()
            }
            else -> {
                view.onDismissClick()
            }
        }
    }
}
