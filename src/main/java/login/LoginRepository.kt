package login

/** The login repository, under the name the view models use. */
typealias LoginRepository = login.api.LoginRepository
