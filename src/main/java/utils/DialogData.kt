package utils

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

/** A popup with the action its buttons run, as the popup queues carry them. */
fun dialogData(popup: PopupModel, onClick: (Int) -> Unit): Pair<PopupModel, (Int) -> Unit> = popup to onClick
