package signin

/** The sign-in providers the login screens offer. */
class SignInClient
