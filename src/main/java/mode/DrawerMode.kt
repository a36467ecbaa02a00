package mode

/** What the settings drawer offers: FULL adds the sign-in and privacy rows. */
enum class DrawerMode {
    FULL,
    WITHOUT_SOCIAL_AUTH
}
