/*
 * Navigates the main activity's nav controller to the delivery details destination with an empty
 * argument bundle and no navigation options.
 */
package com.synorio.norbevex.ui.main

import android.os.Bundle
import com.synorio.norbevex.R

class NavigateToDeliveryDetailsAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        receiver
            .navController
            .navigate(
                R.id.to_deliveryDetailsFragment,
                Bundle(),
                null,
            )
    }
}
