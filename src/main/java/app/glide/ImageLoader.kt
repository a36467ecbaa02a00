/*
 * Loads images into ImageView instances through Glide and draws bitmaps with selectively rounded
 * corners. Most loaders start from buildOptions, add a crop, transform, size override or
 * signature, and then hand the options to loadImageWithOptions. That method attaches a listener
 * that reports true or false to the caller's onLoaded. Resource and URL loaders clear the view and
 * return early on a 0 id or on a null or empty URL, without calling onLoaded. glideApp must be
 * assigned before downloadFile runs, and requestOptions is merged only into loadAppVersioned.
 */
package app.glide

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.signature.AndroidResourceSignature
import com.bumptech.glide.signature.ObjectKey
import app.glide.CornerPosition.BOTTOM_LEFT
import app.glide.CornerPosition.BOTTOM_RIGHT
import app.glide.CornerPosition.TOP_LEFT
import app.glide.CornerPosition.TOP_RIGHT
import java.io.File
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

object ImageLoader {
  /**
   * Must be set before downloadFile is called; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var glideApp: Application

  /**
   * Merged into loadAppVersioned's request; PREFER_RGB_565 asks for 2 bytes per pixel instead of
   * the 4 that ARGB_8888 uses, for images without alpha.
   */
  val requestOptions = RequestOptions()
      .format(DecodeFormat.PREFER_RGB_565)

  /**
   * A real [ReentrantLock] only on the listed device models,
   * a [LobbyScreenState] everywhere else.
   */
  val deviceLock: Lock =
    if (
      hashSetOf(
        "XT1085", "XT1092", "XT1093",
        "XT1094", "XT1095", "XT1096",
        "XT1097", "XT1098", "XT1031",
        "XT1028", "XT937C", "XT1032",
        "XT1008", "XT1033", "XT1035",
        "XT1034", "XT939G", "XT1039",
        "XT1040", "XT1042", "XT1045",
        "XT1063", "XT1064", "XT1068",
        "XT1069", "XT1072", "XT1077",
        "XT1078", "XT1079"
      ).contains(Build.MODEL)
    ) ReentrantLock() else LobbyScreenState()

  /**
   * Uses signatureKey as the cache signature, so a new key for the same model forces a fresh load.
   * For example, loading one URL with key 1 and then key 2 fetches it twice, while repeating key 1
   * can reuse the cache. The other settings match buildOptions.
   */
  fun loadWithSignature(
    view: ImageView,
    model: Any?,
    signatureKey: Long,
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerE,
    format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888
  ): Unit = signatureKey
    .let { ObjectKey(it) }
    .let { key ->
      RequestOptions()
        .signature(key)
        .downsample(DownsampleStrategy.AT_LEAST)
    }.let { options ->
      options
        .set(
          GifOptions.DISABLE_ANIMATION,
          true
        )
    }.let { options ->
      options.format(format)
    }.let {
      loadImageWithOptions(
        view = view,
        model = model,
        options = it,
        onLoaded = onLoaded
      )
    }

  /**
   * Requests url as a File using the application context and waits for the download.
   */
  fun downloadFile(url: String) {
    val context = glideApp
    val options = Glide.with(context)
      .downloadOnly()
      .diskCacheStrategy(DiskCacheStrategy.DATA)
      .load(url)
      .submit()
    // get() blocks the calling thread until the file is in the disk cache, or throws if the
    // request fails; DiskCacheStrategy.DATA keeps the original downloaded bytes.
    val image = options.get() as File
  }

  /**
   * Generic over the model, so URLs, resource ids and other Glide models share one path. The
   * listener is attached before options are applied. The returned target is discarded, so callers
   * get Unit and no handle to the request.
   */
  fun <T> loadImageWithOptions(
    view: ImageView,
    model: T,
    options: RequestOptions,
    onLoaded: (Boolean) -> Unit
  ): Unit = Glide.with(view)
    .load(model)
    .listener(object : x4.g_2<Drawable> {
      // b reports true and g reports false; onLoaded receives nothing else about the load.
      override fun b(
        p0: Drawable?,
        model: Any,
        dataSource: DataSource
      ) {
        onLoaded(true)
      }

      override fun g(
        p0: GlideException?,
        target: Target<Drawable>
      ) {
        onLoaded(false)
      }
    })
    .apply(options)
    .into(view).let { }

  /**
   * Paints img through a clamped shader, so the bitmap sits unscaled at the canvas origin, and its
   * edge pixels stretch if the canvas is larger. With no cornerPositions, all four corners are
   * rounded; otherwise only the listed corners stay rounded.
   */
  fun drawRoundedBitmap(
    canvas: Canvas,
    img: Bitmap,
    radius: Float,
    vararg cornerPositions: CornerPosition
  ) {
    val width = canvas.width.toFloat()
    val height = canvas.height.toFloat()

    val paint = Paint().apply {
      isAntiAlias = true
      shader =
        BitmapShader(
          img,
          Shader.TileMode.CLAMP,
          Shader.TileMode.CLAMP
        )
    }
    // Clears the whole canvas to transparent first, so the areas cut off by the rounded corners
    // end up see-through instead of keeping earlier pixels.
    canvas.drawColor(
      Color.TRANSPARENT,
      PorterDuff.Mode.CLEAR
    )
    canvas.drawRoundRect(
      RectF(
        0f,
        0f,
        width,
        height
      ),
      radius,
      radius,
      paint
    )
    // Each corner that is not listed gets a radius-by-radius square painted over it, which squares
    // it off. Example: a 100 by 80 canvas with radius 10 and only TOP_LEFT listed keeps the
    // top-left corner round and fills (90,0)-(100,10), (0,70)-(10,80) and (90,70)-(100,80).
    if (cornerPositions.isNotEmpty()) {
      val widthDiff = width - radius
      val heightDiff = height - radius
      if (!cornerPositions.contains(TOP_LEFT)) {
        canvas.drawRect(
          RectF(
            0f,
            0f,
            radius,
            radius
          ),
          paint
        )
      }
      if (!cornerPositions.contains(TOP_RIGHT)) {
        canvas.drawRect(
          RectF(
            widthDiff,
            0f,
            width,
            radius
          ),
          paint
        )
      }
      if (!cornerPositions.contains(BOTTOM_LEFT)) {
        canvas.drawRect(
          RectF(
            0f,
            heightDiff,
            radius,
            height
          ),
          paint
        )
      }
      if (!cornerPositions.contains(BOTTOM_RIGHT)) {
        canvas.drawRect(
          RectF(
            widthDiff,
            heightDiff,
            width,
            height
          ),
          paint
        )
      }
    }
    // Detaches the bitmap from the canvas, so a caller must set a new bitmap before drawing
    // through this canvas again.
    canvas.setBitmap(null)
  }

  /**
   * Loads any Glide model with the defaults from buildOptions; onLoaded defaults to a no-op.
   */
  fun loadImage(
    view: ImageView,
    model: Any?,
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerC,
    format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888
  ) {
    buildOptions(format)
      .let { options ->
        loadImageWithOptions(
          view,
          model,
          options,
          onLoaded
        )
      }
  }

  /**
   * Rounds the corners through RoundedCornersTransformation with cornerRadius, on all four corners
   * by default. Unlike loadCircleImage, a null url is passed on to Glide unchanged.
   */
  fun loadRoundedCorners(
    view: ImageView,
    url: String?,
    cornerRadius: Int,
    corners: EnumSet<CornerPosition> = EnumSet.of(TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT),
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerF,
    format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888
  ) {
    buildOptions(format)
      .transform(
        RoundedCornersTransformation(
          cornerRadius,
          corners
        )
      ).let { options ->
        loadImageWithOptions(
          view,
          url,
          options,
          onLoaded
        )
      }
  }

  /**
   * Loads a drawable resource with the context's theme, and a 0 id clears the view. No load
   * callback is offered.
   */
  fun loadAppVersioned(
    view: ImageView,
    @DrawableRes
    resourceId: Int,
    size: Int? = null
  ) {
    if (resourceId == 0) {
      view.setImageDrawable(null)
      return
    }
    val requestManager = Glide.with(view.context)
    val builder = requestManager.asDrawable()
    val context = view.context
    // The signature combines the app version key (cached per package name) with the night-mode
    // bits of the configuration.
    builder
      .load(resourceId)
      .theme(context.theme)
      .signature(AndroidResourceSignature.obtain(context))
      .let {
        // A single size overrides both width and height, so 48 gives a 48 by 48 target; null keeps
        // the size Glide takes from the view.
        if (size != null) it.override(size)
        else it
      }.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
      .skipMemoryCache(false)
      .apply(requestOptions)
      .set(
        GifOptions.DISABLE_ANIMATION,
        true
      )
      .priority(Priority.HIGH)
      .into(view)
  }

  /**
   * Adds a circle crop on top of the settings from buildOptions.
   */
  fun loadCircleImage(
    url: String?,
    view: ImageView,
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerD,
    format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888
  ) {
    // A null or empty url clears the view and returns, and onLoaded is not called in that case.
    if (url.isNullOrEmpty()) {
      view.setImageDrawable(null)
      return
    }
    buildOptions(format)
      .circleCrop()
      .let {
        loadImageWithOptions(
          view,
          url,
          it,
          onLoaded
        )
      }
  }

  /** Loads the drawable resource into view, as view.loadCircleResource(resourceId) does. */
  fun loadCircleResource(@DrawableRes resourceId: Int, view: ImageView) = view.loadCircleResource(resourceId)

  /**
   * Resource id 0 clears the view; any other id goes through loadImage with ARGB_8888 and a no-op
   * callback.
   */
  fun ImageView.loadCircleResource(@DrawableRes resourceId: Int) {
    if (resourceId == 0) {
      setImageDrawable(null)
      return
    }
    loadImage(
      this,
      resourceId,
      format = DecodeFormat.PREFER_ARGB_8888,
      onLoaded = NoOpBooleanConsumerD
    )
  }

  /**
   * When size is given, it overrides both dimensions; the caller gets no load callback.
   */
  fun loadImageWithSize(
    view: ImageView,
    size: Int? = null,
    url: String?,
    format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888
  ) {
    if (url.isNullOrEmpty()) {
      view.setImageDrawable(null)
      return
    }
    buildOptions(format)
      .let { options ->
        if (size != null) options.override(size)
        else options
      }.let { options ->
        loadImageWithOptions(
          view,
          url,
          options,
          NoOpBooleanConsumerD
        )
      }
  }

  /**
   * Returns the target of the load into imageView, so the caller can keep a handle on the request.
   */
  fun Fragment.loadWithCallback(
    imageView: ImageView,
    url: String,
    onLoaded: (Boolean) -> Unit
  ): ViewTarget<ImageView, Drawable> {
    // Glide.with(this) ties the request to the fragment's lifecycle, so the request is paused or
    // cleared along with the fragment.
    val requestManager = Glide.with(this)
    // DiskCacheStrategy.ALL keeps both the original data and the decoded resource. Unlike
    // buildOptions, no downsample or GIF setting is applied here.
    return requestManager.asDrawable().load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(object : x4.g_2<Drawable> {
      override fun b(
        p0: Drawable?,
        model: Any,
        dataSource: DataSource
      ) {
        onLoaded(true)
      }

      override fun g(
        p0: GlideException?,
        target: Target<Drawable>
      ) {
        onLoaded(false)
      }
    }).into(imageView)
  }

  /**
   * Base options for loadImage, loadRoundedCorners, loadCircleImage and loadImageWithSize.
   * AT_LEAST downsampling decodes the image no smaller than the target, and GIF animation is
   * disabled.
   */
  fun buildOptions(
    format: DecodeFormat
  ): RequestOptions = RequestOptions()
      .downsample(DownsampleStrategy.AT_LEAST)
      .set(
        GifOptions.DISABLE_ANIMATION,
        true
      )
      .format(format)
}
