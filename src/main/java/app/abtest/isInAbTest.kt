package app.abtest

import app.avatar.SubscriptionTiers
import app.prefs.UserStore

/** True when the user belongs to an A/B test group. */
fun isInAbTest(userStore: UserStore): Boolean = SubscriptionTiers.isInAbTest(userStore)
