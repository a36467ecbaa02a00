/*
 * Wraps AppSession.loginWith as a function of AbTestingParams, adding the four strings fixed at
 * construction to each params value it receives.
 */
package app.login2

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams

internal class AbTestingHandler(
    private val repository: AppSession,
    private val firstParam: String,
    private val secondParam: String,
    private val thirdParam: String,
    private val fourthParam: String
) : Function1<AbTestingParams, Any> {
    override fun invoke(it: AbTestingParams) =
        repository.loginWith(it, firstParam, secondParam, thirdParam, fourthParam)
}
