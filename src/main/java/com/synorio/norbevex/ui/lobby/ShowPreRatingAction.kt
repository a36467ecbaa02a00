/*
 * A no-argument action, so the lobby can pass it wherever a () -> Unit callback is taken; it
 * navigates by action id alone.
 */
package com.synorio.norbevex.ui.lobby

import androidx.navigation.ActionOnlyNavDirections
import app.debug.fragment.navigateSafely
import com.synorio.norbevex.R

/** Opens the pre-rating dialog over the lobby. */
class ShowPreRatingAction(private val fragment: LobbyFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateSafely(ActionOnlyNavDirections(R.id.to_preRatingDialog))
    }
}
