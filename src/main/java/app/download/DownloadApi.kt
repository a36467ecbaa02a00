/*
 * Retrofit endpoint that fetches a file from a full per-call URL, returning the raw response.
 */
package app.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadApi {

    @GET
    suspend fun getFile(@Url url: String): Response<ResponseBody>
}
