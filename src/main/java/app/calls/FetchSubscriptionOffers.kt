package app.calls

/** The subscription offers request is SubscriptionOffersAction; this name is kept for its callers. */
internal typealias FetchSubscriptionOffers = SubscriptionOffersAction
