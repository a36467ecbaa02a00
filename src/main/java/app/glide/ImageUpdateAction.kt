/*
 * Function object that splits an Int pair and passes both parts to the held ImageView's
 * loadAppVersioned.
 */
package app.glide

import android.widget.ImageView

internal class ImageUpdateAction(private val imageView: ImageView) : (Pair<Int, Int?>) -> Unit {
  override fun invoke(pair: Pair<Int, Int?>) {
    val (vcode, vposition) = pair
    imageView.loadAppVersioned(vcode, vposition)
  }
}
