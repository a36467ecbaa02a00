package app.login.handlers

import api.error.ApiError
import app.login.ApiErrorHandler
import app.login.LoginErrorHandler
import app.login.LoginExceptionHandler
import app.login.ResetLoginState
import app.rx.util.ErrorMapper
import com.synorio.norbevex.ui.loginregistration.LoginViewModel
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType
import com.google.android.play.core.assetpacks.a1_2
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Submits the form for the current screen type. */
class SubmitAuthFormAction(
    private val fragment: AuthWithEmailFragment,
) : () -> Unit {
    override fun invoke() {
        // Without a binding, no request is sent.
        val form = fragment.binding?.form ?: return
        val model = fragment.viewModel
        when (fragment.screenType) {
            AuthWithEmailScreenType.SIGN_IN -> model.login(
                LoginViewModel.LoginType.SignIn(
                    email = form.emailEditText.text.toString(),
                    password = form.passwordEditText.text.toString(),
                ),
            )

            AuthWithEmailScreenType.SIGN_UP -> model.login(
                LoginViewModel.LoginType.SignUpLogin(
                    firstName = form.firstNameEditText.text.toString(),
                    lastName = form.lastNameEditText.text.toString(),
                    email = form.emailEditText.text.toString(),
                    password = form.passwordEditText.text.toString(),
                ),
            )

            AuthWithEmailScreenType.RESET_PASSWORD -> {
                val email = form.emailEditText.text.toString()
                // An invalid address fails at once instead of reaching the server, with the
                // "Signup_invalid_email" key, so the same handlers below deal with it.
                val request: Completable = if (a1_2.isValidEmail(email)) {
                    model.resetPassword(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        // A sent reset link puts the events back to Idle: the screen shows
                        // sign-in with the link notice.
                        .doOnComplete { ResetLoginState(model)() }
                        .doOnError { LoginErrorHandler(model)(it) }
                        // The server's refusal shows its error popup (as ApiError, else ERROR_UNKNOWN).
                        .doOnError { ErrorMapper(ApiErrorHandler(model))(it) }
                } else {
                    Completable.error(ApiError(errorPopupKey = "Signup_invalid_email"))
                }
                // Adding the subscription to model.disposables ties its lifetime to theirs.
                a1_2.addDisposable(
                    request
                        .doOnSubscribe { model.showNoConnection() }
                        .subscribe({}, { LoginExceptionHandler(model)(it) }),
                    model.disposables,
                )
            }
        }
    }
}
