package app.address

import com.synorio.norbevex.ui.deliverydetails.models.AddressApiModelListResponse
import com.synorio.norbevex.ui.deliverydetails.models.DetailedApiModelListResponse

import js.n_2

import nz.p_2
import nz.t_2

import app.network.ApiService

/**
 * Both calls take the service key as a query parameter, so every caller must supply it on each
 * request.
 */
interface AddressApi : ApiService {
    @p_2("Find/v1.10/json3.ws")
    fun searchAddresses(
        @t_2("Key") key: String,
        @t_2("Text") text: String,
        @t_2("Countries") countries: String,
        @t_2("Language") language: String,
    ): n_2<AddressApiModelListResponse>

    /**
     * Takes an id returned by searchAddresses and resolves it to the detailed address record.
     */
    @p_2("Retrieve/v1.20/json3.ws")
    fun retrieveAddress(
        @t_2("Key") key: String,
        @t_2("Id") id: String,
    ): n_2<DetailedApiModelListResponse>
}
