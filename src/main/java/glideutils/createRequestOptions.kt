package glideutils

import android.graphics.Bitmap
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Glide options that decode in [format] and, when given, apply [transformation]. */
fun createRequestOptions(format: DecodeFormat, transformation: Transformation<Bitmap>?): RequestOptions {
    val options = RequestOptions().format(format)
    return if (transformation != null) options.transform(transformation) else options
}
