package network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the bodies the JSON converter leaves: Unit for calls whose answer carries nothing the app
 * reads, and String for plain-text answers.
 */
class ResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        when (type) {
            Unit::class.java -> Converter<ResponseBody, Unit> { body -> body.close() }
            String::class.java -> Converter<ResponseBody, String> { body -> body.use { it.string() } }
            else -> null
        }
}
