/*
 * Parcelable destinations a deep link can name, so that one can travel as an Intent extra;
 * WebStore and Lobby carry an optional string that defaults to null, and the others are
 * singletons.
 */
package com.synorio.norbevex.ui.main.deeplinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Redirect : Parcelable {
    @Parcelize
    data class WebStore(val link: String? = null) : Redirect()

    @Parcelize
    data class Lobby(val categoryId: String? = null) : Redirect()

    @Parcelize
    object Prizes : Redirect()

    @Parcelize
    object Store : Redirect()

    @Parcelize
    object Bonus : Redirect()

    @Parcelize
    object DailyBonus : Redirect()

    @Parcelize
    object Freebie : Redirect()

    @Parcelize
    object Invite : Redirect()
}
