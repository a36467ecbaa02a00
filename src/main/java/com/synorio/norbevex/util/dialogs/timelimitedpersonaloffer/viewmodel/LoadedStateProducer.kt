/*
 * Replaces any previous state with Loaded holding the model given at construction; the previous
 * state is ignored.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel

import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel

internal class LoadedStateProducer(private val model: TimeLimitedPersonalOfferModel) :
    (TimeLimitedPersonalOfferState) -> TimeLimitedPersonalOfferState {
    override fun invoke(prev: TimeLimitedPersonalOfferState) = TimeLimitedPersonalOfferState.Loaded(model)
}
