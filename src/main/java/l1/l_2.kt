package l1

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** A nav controller as the destination listeners see it. */
class l_2(val controller: NavController) {

    /**
     * A destination listener implemented as a(controller, destination); it is registered on the
     * nav controller as a real OnDestinationChangedListener.
     */
    interface b_2 : NavController.OnDestinationChangedListener {

        fun a(controller: l_2, destination: x_2)

        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            a(l_2(controller), x_2(destination))
        }
    }
}
