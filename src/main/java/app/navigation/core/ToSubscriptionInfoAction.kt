package app.navigation.core

/** The argument-less navigation action is app.navigation.ToSubscriptionInfoAction. */
typealias ToSubscriptionInfoAction = app.navigation.ToSubscriptionInfoAction
