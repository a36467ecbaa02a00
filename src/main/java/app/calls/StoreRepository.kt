package app.calls

/** The store's repository is CheckoutController (same constructor, same state); this name is kept for its users. */
typealias StoreRepository = CheckoutController
