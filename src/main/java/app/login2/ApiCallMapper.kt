package app.login2

import loginapi.LoginApi

class ApiCallMapper(
        private val endpoint: String
): Function1<LoginApi, Any> {
    /**
     * Asks for a password reset of the email given at construction.
     */
    override fun invoke(p1: LoginApi) = p1.deletePassword(endpoint)
}
