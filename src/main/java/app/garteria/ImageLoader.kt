package app.garteria

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.util.dateformat.MonthDayYearDateFormat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions
import android.graphics.Bitmap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Date

/**
 * Shared image and small helper functions: Glide loads of resources and urls into image views,
 * Glide options in a decode format, one-shot event flows, the shared animation values and the
 * prize date text.
 */
object ImageLoader {

    /** Scale values of a gentle pulse (down, up, back). */
    val scaleValues: FloatArray = floatArrayOf(1f, 0.95f, 1.05f, 1f)

    /** Scale values of a pop-in: from nothing past full size and back. */
    val popInKeyframes: FloatArray = floatArrayOf(0f, 1.1f, 1f)

    /** Options decoding in [format], with [transformation] applied when given. */
    fun createOptions(format: DecodeFormat, transformation: Transformation<Bitmap>?): RequestOptions {
        val options = RequestOptions().format(format)
        return if (transformation != null) options.transform(transformation) else options
    }

    fun requestOptions(format: DecodeFormat, transformation: Transformation<Bitmap>?): RequestOptions =
        createOptions(format, transformation)

    fun decodeOptions(format: DecodeFormat, transformation: Transformation<Bitmap>?): RequestOptions =
        createOptions(format, transformation)

    /** Loads a drawable resource into [view]. */
    fun load(@DrawableRes resId: Int, view: ImageView) {
        Glide.with(view.context).load(resId).into(view)
    }

    fun setImageResource(view: ImageView, @DrawableRes resId: Int) = load(resId, view)

    fun setDrawable(@DrawableRes resId: Int, view: ImageView) = load(resId, view)

    fun loadDrawable(@DrawableRes resId: Int, view: ImageView) = load(resId, view)

    fun loadApp(@DrawableRes resId: Int, view: ImageView) = load(resId, view)

    /** Loads [model] (a resource id, url, uri or file) into [view]. */
    fun loadImage(model: Any?, view: ImageView) {
        Glide.with(view.context).load(model).into(view)
    }

    /** Loads [url] into [view]; a null url clears the view. */
    fun load(view: ImageView, url: String?) {
        if (url == null) {
            view.setImageDrawable(null)
            return
        }
        Glide.with(view.context).load(url).into(view)
    }

    fun loadImage(view: ImageView, url: String?) = load(view, url)

    /**
     * Loads [url] into [view], showing [placeholder] (when given) while it loads and on failure.
     * [defaults] is the bit set of the arguments the caller left at their defaults.
     */
    fun load(defaults: Int, view: ImageView, @DrawableRes placeholder: Int?, url: String?) {
        val request = Glide.with(view.context).load(url)
        val withPlaceholder = placeholder?.takeIf { it != 0 }
        if (withPlaceholder != null) {
            request.apply(RequestOptions().placeholder(withPlaceholder).error(withPlaceholder)).into(view)
        } else {
            request.into(view)
        }
    }

    fun loadUrl(defaults: Int, view: ImageView, @DrawableRes placeholder: Int?, url: String?) =
        load(defaults, view, placeholder, url)

    fun loadImage(defaults: Int, view: ImageView, @DrawableRes placeholder: Int?, url: String?) =
        load(defaults, view, placeholder, url)

    /**
     * A flow for one-shot events that keeps no replay. [defaults] is the bit set of the arguments
     * left at their defaults: bit 1 means no buffer, bit 2 suspends the sender when full.
     */
    fun create(capacity: Int, overflow: BufferOverflow?, defaults: Int): MutableSharedFlow<Any> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = if (defaults and 1 != 0) 0 else capacity,
            onBufferOverflow = if (defaults and 2 != 0 || overflow == null) BufferOverflow.SUSPEND else overflow
        )

    /** A flow for one-shot events with no buffer. */
    fun createEventFlow(): MutableSharedFlow<Any> = create(0, null, 7)

    /** The arguments of a date string: the time [millis] as "Jan 05, 2024". */
    fun formatDate(millis: Long): Array<Any?> =
        arrayOf(synchronized(MonthDayYearDateFormat) { MonthDayYearDateFormat.format(Date(millis)) })
}
