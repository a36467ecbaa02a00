package com.braze.ui.inappmessage

import androidx.navigation.NavController

/** Navigation helper of the saga screens (the project's own, not Braze's). */
object d_2 {
    /** Follows the navigation action [actionId] of [navController]'s current destination. */
    @JvmStatic
    fun c(actionId: Int, navController: NavController) {
        navController.navigate(actionId)
    }
}
