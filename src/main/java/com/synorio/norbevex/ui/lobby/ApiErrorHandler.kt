/*
 * Adapts the lobby view model to a plain function type and forwards each API error to
 * handleApiError.
 */
package com.synorio.norbevex.ui.lobby

import api.error.ApiError

class ApiErrorHandler(private val viewModel: LobbyViewModel):(ApiError)->Unit {
    override fun invoke(invoke:ApiError) {
        viewModel.handleApiError(invoke)
    }
}
