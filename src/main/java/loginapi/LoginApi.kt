package loginapi

/** The login endpoints, under the name the login flow uses. */
typealias LoginApi = login.api.LoginApi
