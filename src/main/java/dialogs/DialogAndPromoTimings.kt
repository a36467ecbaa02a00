package dialogs

/** When the lobby's dialogs and promotions were last shown, for the screens that space them out. */
class DialogAndPromoTimings {
    /** When the prize exchange offer was last put up (ms). */
    var lastRalneZaOffer: Long = 0L
}
