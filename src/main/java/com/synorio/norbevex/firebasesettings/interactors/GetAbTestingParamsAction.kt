package com.synorio.norbevex.firebasesettings.interactors

import kotlinx.coroutines.CoroutineScope

/**
 * Passes the debug flag through to fetchAbTestingParams; the scope argument is not used.
 */
class GetAbTestingParamsAction(val debug: Boolean) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return FirebaseAbTestConfigRepository.fetchAbTestingParams(debug)
    }
}
