/*
 * Base class for server-backed repositories. It holds the server API and a Gson instance, and
 * defines Resource, the sealed result type a request ends in. Resource is either Success carrying
 * data, a parcelable ApiError with code, message and name, or one of the objects Loading, Empty,
 * NetworkError and UnknownError. Callers branch on it through processResult or its suspending
 * twin.
 */
package com.synorio.norbevex.util.purchase.billing

import android.os.Parcel
import android.os.Parcelable
import api.ServerApi as NorbevexApi
import com.google.gson.Gson as JsonMapper

abstract class Repository(val api: NorbevexApi) {

    val jsonMapper = JsonMapper()

    sealed class Resource<out T> {

        data class ApiError(
            val errorCode: Int,
            val errorMessage: String?,
            val fenviviaErrorName: String?
        ) : Resource<Nothing>(), Parcelable {

            /**
             * Every error code except 41 counts as one to show.
             */
            fun shouldBeShown(): Boolean = this.errorCode != 41

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ApiError> {
                    override fun newArray(size: Int): Array<ApiError?> = arrayOfNulls(size)

                    // Reads an int and then two strings, the same order writeToParcel writes them.
                    // Changing one order without the other would put values into the wrong fields.
                    override fun createFromParcel(source: Parcel) =
                        ApiError(source.readInt(), source.readString(), source.readString())

                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(errorCode)
                writeString(errorMessage)
                writeString(fenviviaErrorName)
            }
        }

        data class Success<out T>(val data: T) : Resource<T>()

        object Loading : Resource<Nothing>()
        object Empty : Resource<Nothing>()

        /** The request did not reach the server. */
        object NetworkError : Resource<Nothing>()

        /** The request failed in a way the app does not know. */
        object UnknownError : Resource<Nothing>()

        // Only Success with non-null data reaches onResult. Success(null), Loading, Empty and
        // every error go to onError; for example, Success<String?>(null) goes to onError.
        inline fun processResult(onResult: (T) -> Unit, onError: (Resource<T>) -> Unit) {
            when {
                this is Success<T> && this.data != null -> {
                    val data = this.data
                    onResult(data)
                }
                else -> {
                    onError(this)
                }
            }
        }

        // Uses the same branching as processResult, but both callbacks may suspend.
        suspend inline fun processResultAsync(
            onResult: suspend (T) -> Unit,
            onError: suspend (Resource<T>) -> Unit
        ) {
            when {
                this is Success<T> && this.data != null -> {
                    val data = this.data
                    onResult(data)
                }
                else -> {
                    onError(this)
                }
            }
        }
    }
}
