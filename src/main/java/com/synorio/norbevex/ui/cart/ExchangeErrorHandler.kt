/*
 * Handles an error for a status code it does not read: it navigates to ShowExchangeError only when
 * the held ApiError has the already-exchanged code, and does nothing for any other code.
 */
package com.synorio.norbevex.ui.cart

import api.error.ApiError
import api.error.ApiErrorCode

class ExchangeErrorHandler(private val apiError: ApiError, private val viewModel: PrizeFragmentViewModel) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        if (apiError.errorCode == ApiErrorCode.ERROR_PRIZE_ALREADY_EXCHANGED_ERROR_CODE) {
            viewModel.navigateTo(PrizeUiEvent.ShowExchangeError)
        }
    }
}
