package app.glide

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.util.EnumSet

/**
 * ImageView shorthands over [ImageLoader].
 */

/**
 * Loads [url]; the [progressViews] are shown while it loads and hidden when it ends either way.
 */
fun ImageView.loadUrl(url: String, progressViews: List<View>) {
    progressViews.forEach { it.visibility = View.VISIBLE }
    ImageLoader.loadImage(this, url, { progressViews.forEach { it.visibility = View.GONE } })
}

/**
 * Loads [url] with the corners of [rounding] (radius to corners) rounded; [progress] is shown
 * until the load ends.
 */
fun ImageView.loadUrlCached(url: String?, rounding: Pair<Int, EnumSet<CornerPosition>>, progress: View) {
    progress.visibility = View.VISIBLE
    ImageLoader.loadRoundedCorners(this, url, rounding.first, rounding.second, { progress.visibility = View.GONE })
}

/** Loads [url] with all four corners rounded by [cornerRadius]. */
fun ImageView.loadRoundedCorners(url: String?, cornerRadius: Int) {
    ImageLoader.loadRoundedCorners(this, url, cornerRadius)
}

/** Loads [url] (a URL, resource or any model Glide takes). */
fun ImageView.loadImage(url: Any?) {
    ImageLoader.loadImage(this, url)
}

/** Loads a drawable resource into [view], as ImageView.loadCircleResource does. */
fun loadCircleResource(@DrawableRes resourceId: Int, view: ImageView) {
    with(ImageLoader) { view.loadCircleResource(resourceId) }
}

/** Loads a drawable resource keyed by the app version (see ImageLoader.loadAppVersioned). */
fun ImageView.loadAppVersioned(@DrawableRes resourceId: Int, size: Int?) {
    ImageLoader.loadAppVersioned(this, resourceId, size)
}

/** Loads [model] keyed by [signatureKey], so a new key loads it afresh. */
fun ImageView.loadWithSignature(model: Any?, signatureKey: Long) {
    ImageLoader.loadWithSignature(this, model, signatureKey)
}
