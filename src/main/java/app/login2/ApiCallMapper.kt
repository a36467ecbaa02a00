package app.login2

import loginapi.LoginApi

class ApiCallMapper(
        private val endpoint: String
): Function1<LoginApi, Any> {
    /**
     * Logs out against the endpoint given at construction.
     */
    override fun invoke(p1: LoginApi) = p1.logout(endpoint)
}
