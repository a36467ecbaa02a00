package app.norbevex

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.synorio.norbevex.util.NoisyDrawerLayout

class DrawerSoundListener(
    val drawer: NoisyDrawerLayout
) : DrawerLayout.e_2 {

    /**
     * Plays the slide sound only when the user starts dragging, not when the drawer settles or
     * opens from code.
     */
    override fun c(i: Int) {
        if (i == DrawerLayout.STATE_DRAGGING) drawer.soundManager.playSlideSound()
    }

    override fun a(drawerView: View) = Unit
    override fun b(drawerView: View) = Unit
    override fun d(drawerView: View) = Unit
}
