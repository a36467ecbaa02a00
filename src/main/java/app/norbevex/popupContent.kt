package app.norbevex

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

/** A popup with [message] as its text and [title] as its title. */
fun popupContent(message: String, title: String): PopupModel = createPopupModel(message, title)
