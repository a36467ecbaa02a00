package dialogs

/** When the lobby's dialogs and promotions were last shown, for the screens that space them out. */
class DialogAndPromoTimings
