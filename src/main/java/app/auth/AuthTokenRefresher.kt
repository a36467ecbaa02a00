package app.auth

/** The authenticator's name for the token refresher. */
typealias AuthTokenRefresher = network.TokenRefresher
