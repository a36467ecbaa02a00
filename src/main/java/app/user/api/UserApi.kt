/*
 * Declares the Retrofit endpoints for the user's account and related data, and Retrofit generates
 * the implementation from the annotations. Calls whose response body is not needed return
 * Completable, and the rest return a Single of a parsed model. No request goes out until the
 * returned stream is subscribed. Relative paths resolve against the base URL of the Retrofit
 * instance.
 */
package app.user.api

import io.reactivex.Completable
import com.synorio.norbevex.core_prefs_api.user.LevelProgressApiModel
import com.synorio.norbevex.core_prefs_api.user.UpdateUserRequestApiModel
import com.synorio.norbevex.core_prefs_api.user.UserApiModel
import com.synorio.norbevex.general.user.api.model.AbTestType
import com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse
import com.synorio.norbevex.general.user.api.model.CountryArrayModel
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import com.synorio.norbevex.general.user.api.model.FaqResponse
import com.synorio.norbevex.general.user.api.model.ReportMachineIssueModel
import com.synorio.norbevex.general.user.api.model.SessionIdModel
import com.synorio.norbevex.general.user.api.model.UserAbTestApiResponse
import com.synorio.norbevex.general.user.api.model.UserGameVideosModel

import app.api.BaseApi

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi : BaseApi {
    @POST("user-session")
    fun postUserSession(@Body uuid: SessionIdModel): Completable

    @GET("faq")
    fun getFaq(@Query("locale") lang: String): Single<FaqResponse>

    /**
     * Retrofit writes the AbTestType into the query string as text, by default through its
     * toString().
     */
    @GET("user-ab-test")
    fun getUserAbTest(@Query("type") abTestType: AbTestType): Single<UserAbTestApiResponse>

    @HTTP( path = "developer/user/me", method = "DELETE", hasBody = true)
    fun deleteUserAccount(@Body user: DeviceIdModel): Completable

    @PUT("v3/user")
    fun updateUser(@Body model: UpdateUserRequestApiModel): Single<UserApiModel>

    @GET("user-xp-progress")
    fun getLevelProgress( ): Single<LevelProgressApiModel>

    @GET("v6/user")
    fun getUserProfile( ): Single<UserApiModel>

    @GET("contact-support")
    fun getContactSupportUrl(@Query("videoUrl") videoUrl: String): Single<ContactSupportUrlResponse>

    @POST("user-machine-issue")
    fun postMachineIssue(@Body issue: ReportMachineIssueModel): Completable

    @GET("country")
    fun getCountries(): Single<CountryArrayModel>

    /**
     * Retrofit leaves a null endDate out of the query string, so passing null sends only the count
     * parameter.
     */
    @GET("v3/video")
    fun getUserGameVideos(@Query("endDate") lastTimestamp: Long?, @Query("count") count: Int): Single<UserGameVideosModel>
}
