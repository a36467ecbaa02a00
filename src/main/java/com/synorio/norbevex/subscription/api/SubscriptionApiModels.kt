package com.synorio.norbevex.subscription.api

/** The subscription list models live in com.synorio.norbevex.api.subscription. */
typealias SubscriptionItemApiModel = com.synorio.norbevex.api.subscription.SubscriptionItemApiModel

typealias SubscriptionListApiModel = com.synorio.norbevex.api.subscription.SubscriptionListApiModel
