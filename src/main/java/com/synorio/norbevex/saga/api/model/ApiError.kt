package com.synorio.norbevex.saga.api.model

import api.error.ApiErrorCode as ErrorType
import com.google.gson.JsonParser
import retrofit2.Response
import java.io.IOException

/**
 * Thrown or passed as an IOException so it can travel through I/O error paths; all fields default,
 * so ApiError() stands for a failure with no readable body.
 */
class ApiError(val errorCode: ErrorType = ErrorType.ERROR_COMMON,
               val code: Int = -1,
               val errorMessage: String = "",
               val errorPopupKey: String = "",
               val fenviviaErrorName: String? = null) : IOException() {

    override fun toString(): String {
        return "Get Api error with $errorCode" + " error code: " + errorMessage
    }

    /**
     * Equality compares every constructor field, unlike toString, which omits code, errorPopupKey
     * and fenviviaErrorName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError) return false
        if (errorCode != other.errorCode) return false
        if (code != other.code) return false
        if (errorMessage != other.errorMessage) return false
        if (errorPopupKey != other.errorPopupKey) return false
        if (fenviviaErrorName != other.fenviviaErrorName) return false
        return true
    }

    /**
     * Mixes the same five fields as equals with the usual 31 multiplier, so equal errors hash
     * alike; a null fenviviaErrorName contributes 0.
     */
    override fun hashCode(): Int {
        var result = errorCode.hashCode()
        result = result * 31 + code
        result = result * 31 + errorMessage.hashCode()
        result = result * 31 + errorPopupKey.hashCode()
        result = result * 31 + (fenviviaErrorName?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        fun fromResponse(response: Response<*>): ApiError {
            // With no error body there is nothing to parse, so the all-defaults error is returned.
            val error = response.errorBody()?.string() ?: return ApiError()
            return try {
            val json = JsonParser.parseString(error)
            val errorMessage = json.asJsonObject.get("errorMessage").asString
            val errorCode = json.asJsonObject.get("errorCode").asInt
            // Numeric codes missing from ErrorType.byCode become ERROR_UNKNOWN, while the raw
            // number is still kept in code.
            ApiError(
                    errorCode = ErrorType.byCode[errorCode]
                            ?: ErrorType.ERROR_UNKNOWN,
                    code = errorCode,
                    errorMessage = errorMessage,
                    errorPopupKey = "",
                    fenviviaErrorName = json.asJsonObject.get("fenviviaErrorName")?.asString
            )
            } catch (e: RuntimeException) {
                ApiError()
            }
        }
    }
}
