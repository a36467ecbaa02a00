/*
 * Lists the screen effects carried by the view model's actionChannel, each a stateless singleton
 * with no data attached.
 */
package com.synorio.norbevex.core_arch

sealed class ScreenEffect {

    object Hidden : ScreenEffect()

    object Shown : ScreenEffect()

    object Pending : ScreenEffect()

    object Dismissed : ScreenEffect()

    object Completed : ScreenEffect()

    object Skipped : ScreenEffect()

    object Failed : ScreenEffect()
}
