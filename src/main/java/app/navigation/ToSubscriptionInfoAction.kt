package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Navigates by an action id of the graph, with no arguments. */
data class ToSubscriptionInfoAction(val destinationId: Int) : NavDirections {
    override val actionId: Int
        get() = destinationId

    override val arguments: Bundle
        get() = Bundle()
}
