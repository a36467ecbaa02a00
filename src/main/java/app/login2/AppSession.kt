package app.login2

import analytics.AnalyticsEvent
import analytics.AppsflyerManager
import androidx.appcompat.widget.DeviceInfo
import api.error.ApiError
import api.error.ApiErrorCode
import app.analytics2.AnalyticsEvents
import app.prefs.AppPrefs
import app.prefs.PrefsProvider
import app.prefs.PrefsRegistry
import app.prefs.SessionStore
import app.prefs.UserStore
import app.user.api.UserPrefsSource
import app.user.api.UserUpdater
import app.user.session.UserLoader
import app.view.callbacks.ViewCallbacks
import billing.KeyStorage
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.synorio.norbevex.R
import e4.TrackingDefaults
import com.synorio.norbevex.core_prefs_api.user.AbTestingParams
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.feature.login.api.model.CreateUserApiModel
import com.synorio.norbevex.feature.login.api.model.LoginApiModel
import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.synorio.norbevex.feature.login.api.model.OtpResponseModel
import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenRequestModel
import com.synorio.norbevex.feature.login.api.model.SocialLoginApiModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import login.LoginApi
import setup.AppSetupCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The signed-in session: logs the user in (guest, e-mail, Facebook, Google), keeps the tokens the
 * backend hands out in the session store and refreshes them. The login2 handlers are the steps of
 * these flows; the screens call the flows through the login repository name.
 */
class AppSession(
    val context: android.content.Context,
    val appBuildConfig: ViewCallbacks,
    val keyStorage: KeyStorage,
    val userUpdater: UserUpdater,
    val abTestUpdater: UserPrefsSource,
    val appsflyerManager: AppsflyerManager,
    val loginApi: LoginApi,
    val eventHandler: AnalyticsEvents,
    val eventHandlerHolder: EventHandlerHolder,
    val notificationServiceRefresher: AppSetupCallback,
    val appPrefs: AppPrefs,
    val loginPrefs: SessionStore,
    val userModelPrefs: UserStore,
    val userLevelPrefs: PrefsRegistry,
    val networkPrefs: PrefsProvider,
) {
    /** The providers a social login names to the backend. */
    enum class LoginProvider(val id: String) {
        FACEBOOK("facebook"),
        GOOGLE("google")
    }

    /** Whether a login is running and whether it has ended signed in. */
    class LoginState {
        private val loading = AtomicBoolean(false)
        private val loggedIn = AtomicBoolean(false)
        fun loading(): AtomicBoolean = loading
        fun loggedIn(): AtomicBoolean = loggedIn
    }

    val loginState = LoginState()
    val analytics: AnalyticsEvents get() = eventHandler
    val analyticsEvents: AnalyticsEvents get() = eventHandler
    val sessionStore: SessionStore get() = loginPrefs
    val userStore: UserStore get() = userModelPrefs
    val refreshTokenHandler: EventHandlerHolder get() = eventHandlerHolder

    /** Logs the user in with the Firebase credentials behind [method], the step name of the flow. */
    fun trackLogin(method: String): Single<LoginResponse> {
        analytics.logScreenName(method)
        return loginApi.login(LoginApiModel())
    }

    /** The named flow's backend login, after its Firebase step. */
    fun startFlow(method: String): Single<LoginResponse> = trackLogin(method)

    /**
     * Keeps the tokens of a login in the session store and hands the response on. A returning
     * user counts as onboarded; a new user has the lobby's onboarding ahead (as LoginResultHandler
     * stores it).
     */
    fun handleLoginResponse(response: LoginResponse): LoginResponse {
        onLoginResponse(this, response)
        appPrefs.setVibrationEnabled(!response.isNewUser)
        return response
    }

    /** Creates the user with e-mail and password, or as a guest when they are null. */
    fun loginWith(
        params: AbTestingParams,
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?
    ): Single<LoginResponse> {
        analytics.setAbTestingParams(params)
        val model = CreateUserApiModel(
            firstName = firstName,
            lastName = lastName,
            email = email,
            password = password,
            accessToken = loginPrefs.userAccessToken.ifBlank { null },
            abTestingParams = params,
            deviceId = DeviceInfo.deviceId(),
            locale = DeviceInfo.locale(),
            platform = context.getString(R.string.android),
            appVersion = APP_VERSION,
            deviceCountryCode = DeviceInfo.countryCode(),
            initialAppVersion = APP_VERSION,
            trafficSource = TrackingDefaults.trafficSource,
            adSet = TrackingDefaults.adSet,
            campaignId = TrackingDefaults.campaignId,
            referrerId = TrackingDefaults.referrerId,
            firebaseAnalyticsAppInstanceId = null
        )
        return loginApi.createUser(model, DeviceInfo.deviceId()).map { handleLoginResponse(it) }
    }

    /** The backend request of a social login with the provider's [token]. */
    fun socialLogin(
        provider: LoginProvider,
        params: AbTestingParams,
        token: String,
        isSignUp: Boolean
    ): SocialLoginApiModel = SocialLoginApiModel(
        authProvider = provider.id,
        authToken = token,
        deviceId = DeviceInfo.deviceId(),
        accessToken = loginPrefs.userAccessToken.ifBlank { null },
        locale = DeviceInfo.locale(),
        platform = context.getString(R.string.android),
        trafficSource = TrackingDefaults.trafficSource.orEmpty(),
        abTestingParams = params,
        facebookPromotion = if (provider == LoginProvider.FACEBOOK) isSignUp else null,
        googlePromotion = if (provider == LoginProvider.GOOGLE) isSignUp else null,
        appVersion = APP_VERSION,
        deviceCountryCode = DeviceInfo.countryCode(),
        initialAppVersion = APP_VERSION,
        adSet = TrackingDefaults.adSet,
        campaignId = TrackingDefaults.campaignId,
        referrerId = TrackingDefaults.referrerId,
        firebaseAnalyticsAppInstanceId = null
    )

    fun createSocialLoginModel(
        provider: LoginProvider,
        params: AbTestingParams,
        token: String,
        isSignUp: Boolean
    ): SocialLoginApiModel = socialLogin(provider, params, token, isSignUp)

    /** Signs in to Firebase with the Google account of [signInTask]. */
    fun firebaseAuth(signInTask: Task<GoogleSignInAccount>): Single<FirebaseUser> =
        Single.create { emitter ->
            val credential = GoogleAuthProvider.getCredential(signInTask.result?.idToken, null)
            FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnSuccessListener { result ->
                    val user = result.user
                    if (user != null) emitter.onSuccess(user) else emitter.tryOnError(Throwable())
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }

    /** Loads the user through a social login with [model]. */
    inner class SocialLoginLoader(private val model: SocialLoginApiModel) :
        UserLoader<LoginResponse>(networkPrefs, userModelPrefs) {
        override fun createRequest() = loginApi.socialLogin(model)
        override fun onNext(response: LoginResponse) {
            handleLoginResponse(response)
        }
    }

    /** The same social login, under the name the Google flow uses. */
    inner class SocialLoginAction(private val model: SocialLoginApiModel) :
        UserLoader<LoginResponse>(networkPrefs, userModelPrefs) {
        override fun createRequest() = loginApi.socialLogin(model)
        override fun onNext(response: LoginResponse) {
            handleLoginResponse(response)
        }
    }

    // The flows the screens call.

    private fun <T : Any> Single<T>.toRx3(): io.reactivex.rxjava3.core.Single<T> =
        io.reactivex.rxjava3.core.Single.create { emitter ->
            val d = subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
            emitter.setCancellable { d.dispose() }
        }

    /** The signed-in user, once the tokens are stored. */
    private fun userAfter(login: Single<LoginResponse>): Single<UserApiModel> =
        login.subscribeOn(Schedulers.io())
            .flatMap { userUpdater.getUserOrNull() }
            .doOnSuccess { loginState.loggedIn().set(true) }
            .doOnSubscribe { loginState.loading().set(true) }
            .doFinally { loginState.loading().set(false) }

    fun loginAsGuest(): Single<UserApiModel> {
        analytics.logCategory(AnalyticsEvent.AUTHORIZATION_GUEST)
        return userAfter(abTestUpdater.fetchAbTestingParams(false).flatMap {
            loginWith(it, null, null, null, null)
        }.doOnSuccess { loginPrefs.isGuest.set(true) })
    }

    fun signUp(firstName: String, lastName: String, email: String, password: String) =
        userAfter(abTestUpdater.fetchAbTestingParams(false).flatMap {
            analytics.logCategory(AnalyticsEvent.AUTHORIZATION_MAIL)
            loginWith(it, email, password, firstName, lastName)
        }.doOnSuccess {
            loginPrefs.isUserAuthorizationTypeSignUp = true
            loginPrefs.isGuest.set(false)
        })

    fun signIn(email: String, password: String) =
        userAfter(loginApi.login(LoginApiModel(email = email, password = password)).map {
            analytics.logCategory(AnalyticsEvent.AUTHORIZATION_MAIL)
            loginPrefs.isUserAuthorizationTypeSignUp = false
            loginPrefs.isGuest.set(false)
            handleLoginResponse(it)
        })

    private fun social(provider: LoginProvider, token: String, isNewUser: Boolean) =
        userAfter(abTestUpdater.fetchAbTestingParams(false).flatMap { params ->
            analytics.setAbTestingParams(params)
            loginApi.socialLogin(socialLogin(provider, params, token, isNewUser))
        }.map {
            loginPrefs.isGuest.set(false)
            loginPrefs.isFacebookLogin.set(provider == LoginProvider.FACEBOOK)
            handleLoginResponse(it)
        })

    fun loginWithFacebook(token: String, isNewUser: Boolean, keepSession: Boolean) =
        social(LoginProvider.FACEBOOK, token, isNewUser).doOnSubscribe {
            analytics.logCategory(AnalyticsEvent.AUTHORIZATION_FACEBOOK)
        }.toRx3()

    fun loginWithGoogle(idToken: String, isNewUser: Boolean, keepSession: Boolean) =
        social(LoginProvider.GOOGLE, idToken, isNewUser).doOnSubscribe {
            analytics.logCategory(AnalyticsEvent.AUTHORIZATION_GOOGLE)
        }.toRx3()

    /** Refreshes the access token when a refresh token is stored; true when the session is usable. */
    fun refreshSession(): Single<Boolean> = Single.fromCallable {
        loginPrefs.userRefreshToken.isBlank() || eventHandlerHolder.refresh(false) == null
    }.subscribeOn(Schedulers.io())

    /** Sends a password reset link to [email] (the server drops the current password). */
    fun resetPassword(email: String): io.reactivex.Completable = loginApi.deletePassword(email)

    /** A one-time login token for opening the web store signed in. */
    fun requestOneTimeLogin(): Single<OtpResponseModel> =
        loginApi.requestOtp(RefreshAccessTokenRequestModel(loginPrefs.userRefreshToken))

    companion object {
        /** The version the request models name (as LoginModel does). */
        private const val APP_VERSION = "7.3.900.0"

        /** Stores the tokens of a login response in the session. */
        fun onLoginResponse(session: AppSession, response: LoginResponse): Any {
            with(session.loginPrefs) {
                firebaseToken = response.firebaseToken
                setEmailAndExpirationTimeAccordingToParams(response.expiresIn, response.accessToken)
                setUserInfoAndSendAnalytics(response.refreshToken)
            }
            session.eventHandler.logCategory(AnalyticsEvent.ACCESS_TOKEN_UPDATED)
            session.notificationServiceRefresher.initialize()
            return response
        }
    }
}
