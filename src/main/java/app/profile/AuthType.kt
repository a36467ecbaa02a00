package app.profile

/** How the user signed in, as the profile shows it: with Facebook, as a guest, or otherwise (email). */
enum class AuthType {
    FACEBOOK,
    GUEST,
    NONE,
}
