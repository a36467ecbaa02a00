/*
 * Glide bitmap transformation that rounds a chosen set of corners of a bitmap by a fixed radius.
 * transform first brings the source into a config that carries alpha, copying it through the pool
 * when needed, then draws it into a second pooled bitmap with ImageLoader.drawRoundedBitmap while
 * holding ImageLoader.deviceLock. updateDiskCacheKey, equals and hashCode all depend only on the
 * radius and the corner set, so instances with equal values produce the same keys.
 */
package app.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Preconditions
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.EnumSet
import kotlin.concurrent.withLock

internal class RoundedCornersTransformation(
  private val radius: Int,
  private val corners: EnumSet<CornerPosition>
) : BitmapTransformation() {

  /**
   * Construction fails with IllegalArgumentException for a zero or negative radius, so transform
   * is never reached with one.
   */
  init {
    require(radius > 0) {
      "radius should be positive int"
    }
  }

  override fun transform(
    pool: BitmapPool,
    toTransform: Bitmap,
    outWidth: Int,
    outHeight: Int
  ): Bitmap {
    val cornersArray = corners.toTypedArray()
    Preconditions.checkArgument(radius > 0, "roundingRadius must be greater than 0.")
    // RGBA_F16 keeps its config, everything else is drawn as ARGB_8888 so it has alpha
    val safeConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Bitmap.Config.RGBA_F16 == toTransform.config) {
      Bitmap.Config.RGBA_F16
    } else {
      Bitmap.Config.ARGB_8888
    }
    // If the config already matches, the source is used as is; otherwise it is copied onto a
    // pooled bitmap of the same size in the new config, so an RGB_565 input becomes an ARGB_8888
    // copy.
    val square = if (safeConfig == toTransform.config) {
      toTransform
    } else {
      pool.get(toTransform.width, toTransform.height, safeConfig).also {
        Canvas(it).drawBitmap(toTransform, 0.0f, 0.0f, null)
      }
    }
    // The output is sized from the source, not from outWidth and outHeight, and has alpha turned
    // on before anything is drawn into it.
    val pooled = pool.get(
      square.width,
      square.height,
      safeConfig
    ).apply {
      setHasAlpha(true)
    }
    val canvas = Canvas(pooled)
    // Drawing runs under the shared ImageLoader.deviceLock, so concurrent transforms take turns
    // here.
    ImageLoader.deviceLock.withLock {
      ImageLoader.drawRoundedBitmap(
        canvas,
        square,
        radius.toFloat(),
        *cornersArray
      )
    }
    // Only the intermediate copy is returned to the pool; the caller's input bitmap is not put
    // back here.
    if (square != toTransform) {
      pool.put(square)
    }
    return pooled
  }

  /**
   * The key is built from the ID bytes, the radius as four big-endian bytes, then one byte per
   * corner (1 present, 0 absent) in fixed order; radius 8 with only TOP_LEFT adds 0,0,0,8 then
   * 1,0,0,0.
   */
  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(ID_BYTES)
    messageDigest.update(ByteBuffer.allocate(Int.SIZE_BYTES).putInt(radius).array())
    val cornersByte = ByteBuffer.allocate(Int.SIZE_BYTES).put(
      byteArrayOf(
        corners.contains(CornerPosition.TOP_LEFT).toByte(),
        corners.contains(CornerPosition.TOP_RIGHT).toByte(),
        corners.contains(CornerPosition.BOTTOM_LEFT).toByte(),
        corners.contains(CornerPosition.BOTTOM_RIGHT).toByte()
      )
    )
    messageDigest.update(cornersByte.array())
  }

  override fun equals(other: Any?): Boolean {
    return other is RoundedCornersTransformation && radius == other.radius && corners == other.corners
  }

  override fun hashCode(): Int {
    // Combined like Glide's Util.hashCode, starting from a fixed seed
    return corners.hashCode() * 31 + ((radius + 527) * 31 - 1300015710)
  }

  override fun toString(): String {
    return "$ID radius: $radius, corners: $corners"
  }

  private companion object {
    private const val ID = "com.synorio.norbevex.ui.glide.RoundedCornersBitmapTransformation"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)
  }
}

/**
 * Maps true to 1 and false to 0 for the corner flag bytes in the disk cache key.
 */
private fun Boolean.toByte(): Byte = if (this) 1 else 0
