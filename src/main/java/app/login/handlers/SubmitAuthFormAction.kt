package app.login.handlers

import api.error.ApiError
import app.login.ApiErrorHandler
import app.login.LoginErrorHandler
import app.login.LoginExceptionHandler
import app.login.LoginSuccessHandler
import app.login.ResetLoginState
import app.rx.util.subscribeCompletableWithError
import app.skins.Function1Adapter
import com.synorio.norbevex.ui.loginregistration.LoginViewModel
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType
import com.google.android.play.core.assetpacks.a1_2
import lobby.search.callbacks.ConsumerAdapter
import lobby.search.callbacks.MultiCallbackAdapter

/** Submits the form for the current screen type. */
class SubmitAuthFormAction(
    private val fragment: AuthWithEmailFragment,
) : () -> Unit {
    override fun invoke() {
        // Any other screen type sends no request.
        when (fragment.screenType) {
            AuthWithEmailScreenType.SIGN_IN -> {
                // Without a binding or toolbar, no login is attempted.
                fragment.binding?.toolbar?.let { toolbar ->
                    fragment.viewModel.login(
                        LoginViewModel.LoginType.EmailLogin(
                            identifier = toolbar.firstNameInput.text.toString(),
                            password = toolbar.phoneInput.text.toString(),
                        ),
                    )
                }
            }

            // The same inputs hold different fields on each screen: here firstNameInput is the
            // password and phoneInput is its confirmation.
            AuthWithEmailScreenType.SIGN_UP -> {
                fragment.binding?.toolbar?.let { toolbar ->
                    fragment.viewModel.login(
                        LoginViewModel.LoginType.SignUpLogin(
                            username = toolbar.lastNameInput.text.toString(),
                            email = toolbar.emailInput.text.toString(),
                            password = toolbar.firstNameInput.text.toString(),
                            confirmPassword = toolbar.phoneInput.text.toString(),
                        ),
                    )
                }
            }

            AuthWithEmailScreenType.RESET_PASSWORD -> {
                fragment.binding?.toolbar?.let { toolbar ->
                    val model = fragment.viewModel
                    // On the reset screen, firstNameInput holds the email.
                    val email = toolbar.firstNameInput.text.toString()
                    // An invalid address fails at once instead of reaching the repository
                    val request: js.a_2 = if (a1_2.f1(email)) {
                        val resetCall = model.authRepository.resetPassword(email)
                        // Each wrapper takes the previous one as its source, so the state reset,
                        // error callback and API error handler are attached in that order.
                        val withSubscribe = ss.k_2(
                            resetCall,
                            ConsumerAdapter(3, ResetLoginState(model)),
                            ps.a_2.d,
                            ps.a_2.c,
                        )
                        val withError = ss.k_2(
                            withSubscribe,
                            ps.a_2.d,
                            MultiCallbackAdapter(3, LoginErrorHandler(model)),
                            ps.a_2.c,
                        )
                        ss.f(withError, Function1Adapter(26, ApiErrorHandler(model)))
                    } else {
                        // The failure carries the "Signup_invalid_email" key, so the same handlers
                        // below deal with it.
                        ss.h_2(ApiError(null, null, "Signup_invalid_email", 23))
                    }
                    // Adding the subscription to model.disposables ties its lifetime to theirs.
                    a1_2.p(
                        subscribeCompletableWithError(
                            request,
                            LoginSuccessHandler(model),
                            LoginExceptionHandler(model),
                        ),
                        model.disposables,
                    )
                }
            }
            else -> {
                // no-op
            }
        }
    }
}
