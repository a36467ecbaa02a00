/*
 * Closed set of navigation results passed from the view model to the dialog, matched exhaustively.
 */
package com.synorio.norbevex.util.dialogs.subscription.exclusive

sealed class ExclusiveUnavailableNavigation {

    object Dismiss : ExclusiveUnavailableNavigation()
    object Purchase2 : ExclusiveUnavailableNavigation()
    object PurchaseFallback : ExclusiveUnavailableNavigation()

}
