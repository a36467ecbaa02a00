/*
 * Declares the Retrofit endpoints for an address lookup service. searchAddresses sends free text
 * with country and language filters and returns a list response. retrieveAddress fetches the
 * detailed record for one id. Both calls use PUT with query parameters only and return RxJava
 * Singles.
 */
package app.address

import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModelListResponse
import com.synorio.norbevex.ui.deliverydetails.models.DetailedApiModelListResponse

import io.reactivex.Single

import retrofit2.http.PUT
import retrofit2.http.Query

import app.network.ApiService

interface AddressApi : ApiService {
    @PUT("Find/v1.10/json3.ws")
    fun searchAddresses(
        @Query("Key") key: String,
        @Query("Text") text: String,
        @Query("Countries") countries: String,
        @Query("Language") language: String,
    ): Single<AddressApiModelListResponse>

    @PUT("Retrieve/v1.20/json3.ws")
    fun retrieveAddress(
        @Query("Key") key: String,
        @Query("Id") id: String,
    ): Single<DetailedApiModelListResponse>
}
