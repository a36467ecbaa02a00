/*
 * Ignores its input and yields true when no refresh token is stored or when refresh(false) returns
 * no error.
 */
package app.login2

class SessionValidityMapper(
        private val repository: AppSession
): Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean) = repository.sessionStore.userRefreshToken.isBlank() || repository.refreshTokenHandler.refresh(false) == null
}
