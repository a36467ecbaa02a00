package app.checkout

/** The store's repository is app.calls.CheckoutController; this name is kept for the code that imports it here. */
typealias CheckoutController = app.calls.CheckoutController
