package config

/** The start screen's view of the offer flow switch. */
object AppServices {
    val useNewOffers: Boolean get() = AppConfig.isNewOfferFlowEnabled
}
