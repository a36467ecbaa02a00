/*
 * Plays the side-panel sound when the user starts dragging the drawer; the other drawer callbacks
 * do nothing.
 */
package app.norbevex

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.synorio.norbevex.util.NoisyDrawerLayout

class DrawerSoundListener(
    val drawer: NoisyDrawerLayout
) : DrawerLayout.DrawerListener {

    override fun onDrawerStateChanged(newState: Int) {
        // Only STATE_DRAGGING counts, so a drawer opened from code settles without a drag and
        // stays silent.
        if (newState == DrawerLayout.STATE_DRAGGING) drawer.soundManager.playSidePanelOpen()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
    override fun onDrawerOpened(drawerView: View) = Unit
    override fun onDrawerClosed(drawerView: View) = Unit
}
