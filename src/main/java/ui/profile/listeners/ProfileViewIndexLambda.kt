/*
 * Adapts ProfileView.onIndexSelected to an (Int) -> Unit callback, passing each index through
 * unchanged.
 */
package ui.profile.listeners

import com.synorio.norbevex.profile.impl.views.ProfileView

class ProfileViewIndexLambda(
    private val view: ProfileView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        view.onIndexSelected(index)
    }
}
