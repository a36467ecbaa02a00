package requests

import analytics.PopupType

/** Where a key status request comes from, sent as the request's source (the popup's ordinal). */
object RequestSource {
    val OUT_OF_KEYS_POPUP: KeyStatusRequest = KeyStatusRequest(source = PopupType.OUT_OF_KEYS_POPUP.ordinal)
}
