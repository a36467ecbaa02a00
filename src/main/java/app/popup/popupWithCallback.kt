package app.popup

/** A popup paired with the callback that takes the chosen button. */
fun <A, B> popupWithCallback(popup: A, callback: B): Pair<A, B> = util.PairFactory.create(popup, callback)
