package login.api

import app.api.BaseApi
import com.synorio.norbevex.feature.login.api.model.AllowedSignUpMethodsApiModel
import com.synorio.norbevex.feature.login.api.model.CreateUserApiModel
import com.synorio.norbevex.feature.login.api.model.LoginApiModel
import com.synorio.norbevex.feature.login.api.model.LoginResponse
import com.synorio.norbevex.feature.login.api.model.OtpResponseModel
import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenRequestModel
import com.synorio.norbevex.feature.login.api.model.RefreshAccessTokenResponseModel
import com.synorio.norbevex.feature.login.api.model.SocialLoginApiModel
import js.n_2
import nz.f
import nz.i_2
import nz.o_2
import nz.p_2
import nz.t_2

interface LoginApi : BaseApi {

    /**
     * Paths are relative; only createUser uses a versioned path.
     */
    @o_2("v3/user")
    fun createUser(
        @nz.a_2 createUserApiModel: CreateUserApiModel,
        @i_2("X-Device-Hash") deviceHash: String,
    ): n_2<LoginResponse>

    @p_2("auth")
    fun login(@nz.a_2 loginApiModel: LoginApiModel): n_2<LoginResponse>

    @p_2("auth/social")
    fun socialLogin(@nz.a_2 socialLoginApiModel: SocialLoginApiModel): n_2<LoginResponse>

    /**
     * Unlike the other calls, refreshToken returns kz.b_2 rather than n_2.
     */
    @p_2("auth/refresh")
    fun refreshToken(@nz.a_2 refreshAccessTokenRequestModel: RefreshAccessTokenRequestModel): retrofit2.Call<RefreshAccessTokenResponseModel>

    @o_2("auth/otp")
    fun requestOtp(@nz.a_2 refreshAccessTokenRequestModel: RefreshAccessTokenRequestModel): n_2<OtpResponseModel>

    @f("sign-up-option")
    fun getSignUpOptions(): n_2<AllowedSignUpMethodsApiModel>

    @nz.b_2("user/password")
    fun deletePassword(@t_2("email") email: String): js.a_2
}
