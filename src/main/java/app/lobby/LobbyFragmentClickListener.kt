/*
 * One click listener shared by lobby views, whose behaviour is chosen by the clickId given at
 * construction. Id 0 logs the screen and opens lobby search; any other id toggles the bottom
 * sheet.
 */
package app.lobby

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.debug.fragment.navigateSafely
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LobbyFragmentClickListener(
        private val fragment: LobbyFragment,
        private val clickId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                fragment.viewModel.eventHandler.logScreenName("Lobby search")
                // The direction is action-only, so no arguments are passed to the search screen.
                fragment.navigateSafely(
                        ActionOnlyNavDirections(R.id.to_lobbySearchFragment)
                )
            }
            else -> {
                // A null behaviour, or any state other than expanded or collapsed (such as
                // dragging or settling), makes the click do nothing.
                when (fragment.bottomSheetBehavior?.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        fragment.collapseBottomSheet(false)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        fragment.toggleBottomSheet()
                    }
                }
            }
        }

    }
}
