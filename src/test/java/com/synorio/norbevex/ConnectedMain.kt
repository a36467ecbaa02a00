package com.synorio.norbevex

import android.net.ConnectivityManager
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the splash leaves for the store and prize screens besides the guest session (see [MainHost]):
 * the app's network manager, which the splash takes from the app component, with the device's
 * default network announced to it as a device does; then the main activity.
 */
object ConnectedMain {
    fun launch(): NorbevexMainActivity {
        MainHost.device()
        MainHost.guestLogin()
        MainHost.component.networkManagerProvider.get()
        val cm = MainHost.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        val main = Robolectric.buildActivity(NorbevexMainActivity::class.java).setup().get()
        MainHost.idle()
        return main
    }

    /** The screen the nav host shows. */
    fun shown(main: NorbevexMainActivity) = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment
}
