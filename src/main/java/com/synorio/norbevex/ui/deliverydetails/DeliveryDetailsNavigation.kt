package com.synorio.norbevex.ui.deliverydetails

/**
 * Navigation events emitted on the view model's events flow.
 */
sealed class DeliveryDetailsNavigation {
    object SavedNavigation : DeliveryDetailsNavigation()

    /** Open the country picker. */
    object ChooseCountry : DeliveryDetailsNavigation()

    /** Open the address finder. */
    object AddressFinder : DeliveryDetailsNavigation()
}
