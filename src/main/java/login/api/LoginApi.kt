/*
 * Declares the Retrofit endpoints for account creation, password and social sign-in, token
 * refresh, OTP request, sign-up options and password removal. Every call except refreshToken
 * returns an RxJava 2 Single or Completable, which runs its request when subscribed. refreshToken
 * returns a Call, which the caller must execute or enqueue.
 */
package login.api

import io.reactivex.Completable
import app.api.BaseApi
import com.synorio.norbevex.feature.login.api.model.AllowedSignUpMethodsApiModel
import com.synorio.norbevex.feature.login.api.model.CreateUserApiModel
import com.synorio.norbevex.feature.login.api.model.LoginApiModel
import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.synorio.norbevex.feature.login.api.model.OtpResponseModel
import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenRequestModel
import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenResponseModel
import com.synorio.norbevex.feature.login.api.model.SocialLoginApiModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.DELETE

interface LoginApi : BaseApi {

    /**
     * createUser posts to the versioned v3/user path and also sends the device hash as the
     * X-Device-Hash header.
     */
    @POST("v3/user")
    fun createUser(
        @Body createUserApiModel: CreateUserApiModel,
        @Header("X-Device-Hash") deviceHash: String,
    ): Single<LoginResponse>

    /**
     * login and socialLogin both use PUT and both return a LoginResponse.
     */
    @PUT("auth")
    fun login(@Body loginApiModel: LoginApiModel): Single<LoginResponse>

    @PUT("auth/social")
    fun socialLogin(@Body socialLoginApiModel: SocialLoginApiModel): Single<LoginResponse>

    /**
     * Unlike the other calls, refreshToken returns a retrofit2.Call rather than Single.
     */
    @PUT("auth/refresh")
    fun refreshToken(@Body refreshAccessTokenRequestModel: RefreshAccessTokenRequestModel): retrofit2.Call<RefreshAccessTokenResponseModel>

    /**
     * requestOtp takes the same body type as refreshToken but POSTs it to auth/otp.
     */
    @POST("auth/otp")
    fun requestOtp(@Body refreshAccessTokenRequestModel: RefreshAccessTokenRequestModel): Single<OtpResponseModel>

    @GET("sign-up-option")
    fun getSignUpOptions(): Single<AllowedSignUpMethodsApiModel>

    /**
     * The email goes in the query string as the email parameter, with no body.
     */
    @DELETE("user/password")
    fun deletePassword(@Query("email") email: String): Completable
}
