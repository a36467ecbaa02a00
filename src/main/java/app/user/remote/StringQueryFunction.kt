package app.user.remote

import app.user.api.UserApi

class StringQueryFunction(
    private val data: String,
) : (UserApi) -> js.n_2<com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse> {
    /**
     * Passes the string unchanged as the contact-support query.
     */
    override fun invoke(p1: UserApi) = p1.getContactSupportUrl(data)
}
