/*
 * Function object that passes its string to getContactSupportUrl on the given UserApi and returns
 * the resulting Single.
 */
package app.user.remote

import io.reactivex.Single
import app.user.api.UserApi

class StringQueryFunction(
    private val data: String,
) : (UserApi) -> Single<com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse> {
    override fun invoke(p1: UserApi) = p1.getContactSupportUrl(data)
}
