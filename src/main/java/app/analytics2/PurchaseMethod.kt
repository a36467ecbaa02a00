package app.analytics2

/** How a skin was paid for, under the name the machine uses. */
typealias PurchaseMethod = EventProps
