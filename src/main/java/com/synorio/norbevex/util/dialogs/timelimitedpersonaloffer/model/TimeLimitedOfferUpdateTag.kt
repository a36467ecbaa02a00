package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * {@link TimeLimitedOfferUpdateTag.ShouldUpdate} - this means that we should update offer data
 * {@link TimeLimitedOfferUpdateTag.NoUpdateNeeded} - this means that we don't need to update offer
 * data
 */
sealed class TimeLimitedOfferUpdateTag : Parcelable {
    /**
     * Idle is a third state, separate from NoUpdateNeeded, that the doc above does not describe.
     */
    @Parcelize
    object ShouldUpdate : TimeLimitedOfferUpdateTag(), Parcelable

    @Parcelize
    object NoUpdateNeeded : TimeLimitedOfferUpdateTag(), Parcelable

    @Parcelize
    object Idle : TimeLimitedOfferUpdateTag(), Parcelable
}
