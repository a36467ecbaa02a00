package offers

/** The welcome flows a first purchase can open, one per kind of offer bought. */
enum class WelcomeOfferType {
    WELCOME_TO_NORBEVEX_CLUB,
    ONE_WEEK_DELIVERY,
    ONE_WEEK_DELIVERY_FOR_VIPS
}
