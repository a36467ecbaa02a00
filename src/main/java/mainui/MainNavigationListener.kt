/*
 * Runs on each destination change in the main activity: it hides the keyboard and the tooltip,
 * then collapses the drawer unless the new destination keeps it.
 */
package mainui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.core.view.GravityCompat
import app.norbevex.StringResources
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainNavigationListener(private val activity: NorbevexMainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        StringResources.hideKeyboard(activity)
        activity.binding.tooltipView.hide()

        val isDialog = destination.id == R.id.profileSettingsDialog
                || destination.id == R.id.profileSupportDialog
        // True for the two profile dialogs, and for the lobby only while the drawer is open at the
        // end edge; going to the lobby with that drawer closed gives false.
        val drawerStillWanted = isDialog || (destination.id == R.id.lobbyFragment).let { fromDialog ->
            if (fromDialog) {
                activity.binding.drawer.isDrawerOpen(GravityCompat.END)
            } else false
        }
        // Every other destination always collapses the drawer.
        if (!drawerStillWanted) activity.drawerLayoutsHelper.collapseDrawer()
    }
}
