/*
 * Turns a finished Google sign-in task into a Single of the Firebase user. The authorization
 * category is logged on every call. A failed task yields an error Single carrying an ApiError, and
 * a successful task defers Firebase authentication until subscription.
 */
package app.login2

import io.reactivex.Single
import com.synorio.norbevex.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import app.analytics2.ErrorCategory
import app.errors.ApiError
import app.errors.ApiErrorCode
import java.util.concurrent.Callable
import com.google.firebase.auth.FirebaseUser

class GoogleSignInResultHandler(
    val viewModel: AppSession,
    val signInTask: Task<GoogleSignInAccount>
) : () -> io.reactivex.Single<FirebaseUser> {

    override fun invoke(): io.reactivex.Single<FirebaseUser> {
        viewModel.analyticsEvents.logCategory(ErrorCategory.AUTHORIZATION_GOOGLE)
        if (!signInTask.isSuccessful) {
            // A cancel is recognized only when the exception is an ApiException whose status code
            // is SIGN_IN_CANCELLED. Any other failure, including a null exception, takes the
            // generic Google error branch.
            val isCancel = signInTask.exception is ApiException &&
                (signInTask.exception as ApiException).statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED
            val context = viewModel.context
            return Single.error(
                if (isCancel) {
                    ApiError(
                        ApiErrorCode.ERROR_GOOGLE_LOGIN_CANCELED_BY_USER,
                        errorMessage = context.getString(R.string.common_google_error_canceled_by_user)
                    )
                } else {
                    ApiError(
                        ApiErrorCode.ERROR_GOOGLE_LOGIN,
                        errorMessage = context.getString(R.string.common_google_error)
                    )
                }
            )
        }
        // Because of defer, firebaseAuth runs on each subscription, not when invoke() is called.
        // Building the Single therefore has no side effect beyond the logging above.
        return io.reactivex.Single.defer(Callable { viewModel.firebaseAuth(signInTask) })
    }
}
