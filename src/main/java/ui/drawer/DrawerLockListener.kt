/*
 * Ties the drawer's lock mode to its state: once closed it is locked closed, so the user cannot
 * swipe it open and only code such as openDrawer can; once open it is unlocked, so it can be
 * swiped shut.
 */
package ui.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.synorio.norbevex.util.NoisyDrawerLayout

class DrawerLockListener(private val layout: NoisyDrawerLayout) : DrawerLayout.SimpleDrawerListener() {

    override fun onDrawerClosed(drawerView: View) {
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onDrawerOpened(drawerView: View) {
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }
}
