/*
 * Retrofit asks this factory for one converter per body type. Each converter looks up the Gson
 * adapter for that type once and keeps it. Response converters read the body's character stream
 * into a model, and request converters write a value as a JSON body typed as UTF-8 JSON.
 */
package jsonconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Turns request bodies into JSON and JSON answers into models, with the app's mapper. */
class JsonConverterFactory(private val json: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The lookup runs here, outside convert, so each conversion reuses the same adapter
        // instead of asking Gson again.
        val adapter = json.getAdapter(TypeToken.get(type))
        return object : Converter<ResponseBody, Any?> {
            // use closes the body even when reading throws, so the response is released either
            // way.
            override fun convert(value: ResponseBody): Any? =
                value.use { adapter.read(json.newJsonReader(it.charStream())) }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // The cast lets toJson take any value; it holds because the adapter comes from the very
        // type Retrofit passes in.
        @Suppress("UNCHECKED_CAST")
        val adapter = json.getAdapter(TypeToken.get(type)) as com.google.gson.TypeAdapter<Any?>
        return object : Converter<Any?, RequestBody> {
            override fun convert(value: Any?): RequestBody = adapter.toJson(value).toRequestBody(MEDIA_TYPE)
        }
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
