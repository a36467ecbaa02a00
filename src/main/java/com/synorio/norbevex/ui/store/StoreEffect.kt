/*
 * Closed set of store effects: three payload-free singletons, plus one case that carries a
 * SocialAuthType.
 */
package com.synorio.norbevex.ui.store

import com.synorio.norbevex.ui.main.SocialAuthType

sealed class StoreEffect {
    object Dismiss : StoreEffect()
    object Refresh : StoreEffect()
    object Restore : StoreEffect()

    data class ShowAchievementBonus(val authType: SocialAuthType) : StoreEffect()
}
