/*
 * Sealed type for login side effects; Idle, declared here, is a stateless singleton.
 */
package app.login

sealed class LoginSideEffect {
    object Idle : LoginSideEffect()
}
