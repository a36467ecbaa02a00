package l1

import androidx.navigation.NavDestination

/** A navigation destination as the destination listeners see it: j is its id. */
class x_2(val destination: NavDestination) {

    val j: Int
        get() = destination.id
}
