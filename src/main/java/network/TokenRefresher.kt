package network

import api.error.ApiError

/** Renews the user's access token with the stored refresh token. */
interface TokenRefresher {

    /**
     * Blocks until the renewal is answered; null means the new token is stored, an ApiError that
     * it failed. With [sendLogout] a failure also signs the user out.
     */
    fun refresh(sendLogout: Boolean): ApiError?
}
