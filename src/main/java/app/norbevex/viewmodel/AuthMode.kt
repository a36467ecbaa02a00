package app.norbevex.viewmodel

/**
 * How a sign-in is offered: WITHOUT_SOCIAL_AUTH leaves out the social sign-in buttons.
 */
enum class AuthMode {
    WITHOUT_SOCIAL_AUTH,
}
