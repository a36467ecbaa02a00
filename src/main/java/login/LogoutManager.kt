package login

/** The DI's name for what logs the user out when the session cannot be refreshed. */
typealias LogoutManager = loginapi.StartupCallback
