/*
 * Wraps a call to ApiClient.service in a Resource. A returned value becomes Success. An HTTP
 * failure becomes an ApiError parsed from its JSON error body. An I/O failure becomes
 * NetworkError, and anything else becomes GenericError. Callers branch with processResult or
 * processResultAsync, which send non-null Success data to one callback and every other case to the
 * other.
 */
package com.synorio.norbevex.saga.common

import android.os.Parcel
import android.os.Parcelable
import api.ApiClient
import api.ApiService
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException
import java.io.IOException
import com.google.gson.Gson

abstract class Repository {
    @PublishedApi
    internal val gson = Gson()

    /**
     * The block runs with ApiService as its receiver, so callers write just the service call. It
     * must be crossinline because it is invoked inside the coroutineScope lambda rather than
     * directly.
     */
    suspend inline fun <T> makeNetworkRequest(crossinline execute: suspend ApiService.() -> T): Resource<T> {
        return coroutineScope<Resource<T>> {
            try {
                Resource.Success(execute(ApiClient.service))
            } catch (e: Throwable) {
                if (e is HttpException) {
                    // The error body is parsed as an ApiError when there is one
                    try {
                        // A missing response, a missing body, a null parse result, or a read or
                        // parse exception all end as GenericError.
                        e.response()?.errorBody()?.string()?.let { gson.fromJson(it, Resource.ApiError::class.java) }
                            ?: Resource.GenericError
                    } catch (e1: Exception) {
                        Resource.GenericError
                    }
                } else if (e is IOException) Resource.NetworkError else Resource.GenericError
            }
        }
    }

    /**
     * Covariant T lets the Nothing-typed error cases stand in for a Resource of any type.
     */
    sealed class Resource<out T> {
        data class Success<T>(val data: T?) : Resource<T>()

        data class ApiError(
            val errorCode: Int,
            val errorMessage: String?,
            val fenviviaErrorName: String?
        ) : Resource<Nothing>(), Parcelable {

            fun shouldBeShown(): Boolean {
                // 41: the user cancelled the Google login
                return errorCode != 41
            }

            /**
             * Field order must match createFromParcel: errorCode, errorMessage, fenviviaErrorName.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(errorCode)
                dest.writeString(errorMessage)
                dest.writeString(fenviviaErrorName)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<ApiError> {
                override fun createFromParcel(`in`: Parcel): ApiError {
                    return ApiError(`in`.readInt(), `in`.readString(), `in`.readString())
                }

                override fun newArray(size: Int): Array<ApiError?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object GenericError : Resource<Nothing>()

        object NetworkError : Resource<Nothing>()

        /**
         * A Success whose data is null also goes to the error branch, so Success(null) calls
         * onError(this).
         */
        fun processResult(onResult: (data: T) -> Unit, onError: (error: Resource<T>) -> Unit) {
            when {
                this is Success && data != null -> onResult(data)

                else -> onError(this)
            }
        }

        suspend fun processResultAsync(result: suspend (data: T) -> Unit, error: suspend (error: Resource<T>) -> Unit) {

            when {
                this is Success && data != null -> result(data)

                else -> error(this)
            }
        }
    }
}
