package app.config

import app.firebase2.FirebaseSettingsRepository

/** Payment services chosen by the remote settings. */
object AppServices {
    /** The settings send card payments to the external checkout. */
    val isFenviviaPayment: Boolean
        get() = FirebaseSettingsRepository.settingsModel?.REDIRECT_TO_FENVIVIA_PAYMENT_ANDROID == true
}
