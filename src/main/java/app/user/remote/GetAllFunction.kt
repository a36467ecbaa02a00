/*
 * Stateless function object that requests the country list from the given UserApi.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.CountryArrayModel

object GetAllFunction : (UserApi) -> Single<CountryArrayModel> {
    override fun invoke(p1: UserApi) = p1.getCountries()
}
