/*
 * The destinations the freebie screen can request; ProgressLevelTooLow also carries the level
 * value.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

sealed class FreebieNavigation {
    object Close: FreebieNavigation()
    object OpenPurchase: FreebieNavigation()
    object PaidOnly: FreebieNavigation()
    data class ProgressLevelTooLow(val level: Int): FreebieNavigation()
    object Back: FreebieNavigation()
}
