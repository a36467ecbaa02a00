/*
 * Lists the dialog's three states: Init before loading, Error, and Loaded with its offer model.
 * Each state is Parcelable, which requires the model to be Parcelable too.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel

import android.os.Parcelable
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import kotlinx.parcelize.Parcelize

sealed class TimeLimitedPersonalOfferState : Parcelable {
    @Parcelize
    object Init : TimeLimitedPersonalOfferState()

    @Parcelize
    object Error : TimeLimitedPersonalOfferState()

    @Parcelize
    data class Loaded(val model: TimeLimitedPersonalOfferModel) : TimeLimitedPersonalOfferState()
}
