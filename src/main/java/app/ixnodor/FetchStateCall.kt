/*
 * Defines the progress fetch request that the repository hands to its API helper as a lambda.
 */
package app.ixnodor

import app.ixnodor.api.IxnoDorRewardApi

internal val FetchStateCall = { api: IxnoDorRewardApi -> api.getIxnoDorProgress() }
