package mainui

import androidx.core.view.GravityCompat
import app.norbevex.StringResources
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import l1.l_2
import l1.x_2

class MainNavigationListener(private val activity: NorbevexMainActivity) : l_2.b_2 {
    override fun a(controller: l_2, destination: x_2) {
        StringResources.hideKeyboard(activity)
        activity.binding.tooltipView.hide()

        // The settings and support dialogs open over the drawer, so it stays open.
        val isDialog = destination.j == R.id.profileSettingsDialog
                || destination.j == R.id.profileSupportDialog
        // Returning to the lobby keeps the drawer only if the end drawer is currently open.
        val drawerStillWanted = isDialog || (destination.j == R.id.lobbyFragment).let { fromDialog ->
            if (fromDialog) {
                activity.binding.drawer.isDrawerOpen(GravityCompat.END)
            } else false
        }
        // Any other destination collapses the drawer.
        if (!drawerStillWanted) activity.drawerLayoutsHelper.collapseDrawer()
    }
}
