/*
 * Puts the dialog into ErrorState on any failure of the offer request, ignoring the throwable
 * itself.
 */
package com.synorio.norbevex.util.dialogs.jalmemex

import viewmodel.setLiveDataValue

class ErrorStateSetter(private val viewModel: JalmeMexViewModel) : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Throwable) {
        viewModel.state.setLiveDataValue(JalmeMexState.ErrorState)
    }
}
