package app.calls

/** The subscription offers request is SubscriptionOffersAction; this name is kept for the store repository. */
internal typealias SubscriptionOffersCall = SubscriptionOffersAction
