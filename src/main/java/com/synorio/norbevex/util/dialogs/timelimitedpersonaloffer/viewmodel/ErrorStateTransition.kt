/*
 * Maps any previous dialog state to Error, ignoring what it was.
 */
package com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.viewmodel

internal class ErrorStateTransition : (TimeLimitedPersonalOfferState) -> TimeLimitedPersonalOfferState {
    override fun invoke(prev: TimeLimitedPersonalOfferState) = TimeLimitedPersonalOfferState.Error
}
