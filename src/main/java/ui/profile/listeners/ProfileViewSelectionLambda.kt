/*
 * Forwards each selected index unchanged to ProfileView.onIndexSelected as an (Int) -> Unit
 * callback.
 */
package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

class ProfileViewSelectionLambda(
    private val view: ProfileView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        view.onIndexSelected(index)
    }
}
