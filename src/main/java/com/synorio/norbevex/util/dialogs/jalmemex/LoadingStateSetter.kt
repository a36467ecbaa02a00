/*
 * Puts the dialog into LoadingState when the offer request is subscribed; the Disposable itself is
 * ignored.
 */
package com.synorio.norbevex.util.dialogs.jalmemex

import io.reactivex.disposables.Disposable
import viewmodel.setLiveDataValue

class LoadingStateSetter(private val viewModel: JalmeMexViewModel) : (Disposable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Disposable) {
        viewModel.state.setLiveDataValue(JalmeMexState.LoadingState)
    }
}
