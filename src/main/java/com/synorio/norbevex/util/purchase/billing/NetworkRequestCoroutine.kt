package com.synorio.norbevex.util.purchase.billing

import api.ServerApi as NorbevexApi
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Throws only on cancellation; every other failure is returned as a Resource.
 */
suspend fun Repository.makeNetworkRequest(block: suspend NorbevexApi.() -> Any): Repository.Resource<Any> {
    return try {
        val response = api.block()
        Repository.Resource.Success(response)
    } catch (ex: Throwable) {
        // Map failures to resources: server error body, connectivity problem or anything else
        when (ex) {
            is CancellationException -> throw ex
            is HttpException -> {
                // Reading or parsing the error body can itself throw, so that fails over to
                // UnknownError.
                try {
                    // The error body is read as a string once; if it is missing or unparseable,
                    // the result is UnknownError.
                    ex.response()?.errorBody()?.string()
                        ?.let { jsonMapper.fromJson(it, Repository.Resource.ApiError::class.java) }
                        ?: Repository.Resource.UnknownError
                } catch (e: Exception) {
                    Repository.Resource.UnknownError
                }
            }

            is IOException -> Repository.Resource.NetworkError
            else -> Repository.Resource.UnknownError
        }
    }
}
