package login

/** The login endpoints, under the name the DI uses. */
typealias LoginApi = login.api.LoginApi
