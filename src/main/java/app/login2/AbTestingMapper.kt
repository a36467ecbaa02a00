/*
 * Passes each AbTestingParams to AppSession.loginWith with all four extra arguments set to null.
 */
package app.login2

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams

internal class AbTestingMapper(
    private val repository: AppSession
) : Function1<AbTestingParams, Any> {
    override fun invoke(it: AbTestingParams) = repository.loginWith(it, null, null, null, null)
}
