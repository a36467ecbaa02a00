/*
 * Turns any previous state into Loaded with the model captured at construction, so applying it
 * twice yields equal states.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel

import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel

internal class LoadedStateTransition(private val model: TimeLimitedPersonalOfferModel) :
    (TimeLimitedPersonalOfferState) -> TimeLimitedPersonalOfferState {
    override fun invoke(prev: TimeLimitedPersonalOfferState) = TimeLimitedPersonalOfferState.Loaded(model)
}
