/*
 * Suspending function object that ignores its scope argument and returns
 * FirebaseAbTestConfigRepository.fetchAbTestingParams called with the debug flag given at
 * construction.
 */
package com.synorio.norbevex.firebasesettings.interactors

import kotlinx.coroutines.CoroutineScope

class GetAbTestingParamsAction(val debug: Boolean) : suspend (CoroutineScope) -> FirebaseAbTestConfigRepository.AbTestingParams {
    override suspend fun invoke(scope: CoroutineScope): FirebaseAbTestConfigRepository.AbTestingParams {
        return FirebaseAbTestConfigRepository.fetchAbTestingParams(debug)
    }
}
