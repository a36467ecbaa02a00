package app.login2

import loginapi.LoginApi

object SingleCallMapper: Function1<LoginApi, Any> {
    /**
     * Fetches the sign-up options; takes no parameters.
     */
    override fun invoke(p1: LoginApi) = p1.getSignUpOptions()
}
