/*
 * Opens the free shipping info dialog, passing the number of free delivery days it receives under
 * the freeDeliveryDays key.
 */
package com.synorio.norbevex.ui.main

import android.os.Bundle
import com.synorio.norbevex.R

class NavigateToFreeShippingInfoDialogAction(
    private val receiver: NorbevexMainActivity,
) : ((Int) -> Unit) {

    override fun invoke(p1: Int) {

        val navController = receiver.navController
        val args: Bundle = Bundle()
            .apply {

                // For example, invoking with 7 gives a bundle in which freeDeliveryDays is 7.
                putInt("freeDeliveryDays", p1)
            }
        navController
            .navigate(
                R.id.toFreeShippingInfoDialog,
                args,
                null,
            )
    }
}
