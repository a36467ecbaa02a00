package login

/** The login flows (app.login2.AppSession), under the name the view models use. */
typealias LoginRepository = app.login2.AppSession
