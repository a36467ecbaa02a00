/*
 * Parcelable choices that the pre-rating dialog reports, so they can travel in a result bundle.
 */
package com.synorio.norbevex.util.dialogs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PreRatingDialogAction : Parcelable {
    @Parcelize
    object OnRate: PreRatingDialogAction()

    @Parcelize
    object OnClose: PreRatingDialogAction()
}
