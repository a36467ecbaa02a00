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
import com.bumptech.glide.load.engine.GlideException
import app.glide.CornerPosition.BOTTOM_LEFT
import app.glide.CornerPosition.BOTTOM_RIGHT
import app.glide.CornerPosition.TOP_LEFT
import app.glide.CornerPosition.TOP_RIGHT
import java.io.File
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

object ImageLoader {
  lateinit var glideApp: Application

  /**
   * Shared options for loadAppVersioned, requesting the PREFER_RGB_565 format rather than
   * ARGB_8888.
   */
  val requestOptions = x4.h_2()
      .h(g4.b_2.PREFER_RGB_565) as x4.h_2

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
   * Options are built like buildOptions plus a signature from signatureKey, so equal models with
   * different keys yield different options.
   */
  fun loadWithSignature(
    view: ImageView,
    model: Any?,
    signatureKey: Long,
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerE,
    format: g4.b_2 = g4.b_2.PREFER_ARGB_8888
  ): Unit = signatureKey
    .let { a5.d_2(it) }
    .let { key ->
      x4.h_2()
        .s(key)
        .e(p4.l_2.a) as x4.h_2
    }.let { options ->
      options
        .r(
          t4.i_2.b,
          true
        ) as x4.h_2
    }.let { options ->
      options.h(format)
    }.let {
      loadImageWithOptions(
        view = view,
        model = model,
        options = it,
        onLoaded = onLoaded
      )
    }

  /**
   * Requests url as a File using the application context; the same options object is passed as
   * both the first and second argument to G.
   */
  fun downloadFile(url: String) {
    val context = glideApp
    val options = x4.f<File>()
    com.bumptech.glide.b_2.b(context)
      .c(context)
      .let { requestManager ->
        com.bumptech.glide.k_2<File>(requestManager.c, requestManager, File::class.java, requestManager.d)
      }
      .C(com.bumptech.glide.l_2.o)
      .d(i4.l_2.c)
      .I(url)
      .let { builder ->
        builder.G(
          options,
          options,
          builder,
          b5.e_2.b
        )
      }
    val image = options.get() as File
  }

  /**
   * All ImageLoader loads end here. onLoaded gets true from b and false from g.
   */
  fun <T> loadImageWithOptions(
    view: ImageView,
    model: T,
    options: x4.h_2,
    onLoaded: (Boolean) -> Unit
  ): Unit = com.bumptech.glide.b_2.b(glideApp)
    .c(glideApp)
    .h(model)
    .H(object : x4.g_2<Drawable> {
      override fun b(
        p0: Drawable,
        model: Any,
        dataSource: g4.a_2
      ) {
        onLoaded(true)
      }

      override fun g(
        p0: GlideException?,
        target: y4.g_2<Drawable>
      ) {
        onLoaded(false)
      }
    })
    .C(options)
    .F(view)

  /**
   * Draws img rounded on all four corners, then paints squares over the corners not listed. An
   * empty cornerPositions leaves all four corners rounded.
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
    // Clears the canvas first, so old pixels don't show through the transparent rounded corners.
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
    if (cornerPositions.isNotEmpty()) {
      // Example: a 100x50 canvas with radius 10 gives a top-right square from (90,0) to (100,10).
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
    // Detaches the bitmap from the canvas once drawing is done.
    canvas.setBitmap(null)
  }

  fun loadImage(
    view: ImageView,
    model: Any?,
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerC,
    format: g4.b_2 = g4.b_2.PREFER_ARGB_8888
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

  fun loadRoundedCorners(
    view: ImageView,
    url: String?,
    cornerRadius: Int,
    corners: EnumSet<CornerPosition> = EnumSet.of(TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT),
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerF,
    format: g4.b_2 = g4.b_2.PREFER_ARGB_8888
  ) {
    buildOptions(format)
      .v(
        RoundedCornersTransformation(
          cornerRadius,
          corners
        ),
        true
      ).let { options ->
        loadImageWithOptions(
          view,
          url,
          options,
          onLoaded
        )
      }
  }

  fun loadAppVersioned(
    view: ImageView,
    @DrawableRes
    resourceId: Int,
    size: Int? = null
  ) {
    // Resource id 0 clears the view instead of starting a load.
    if (resourceId == 0) {
      view.setImageDrawable(null)
      return
    }
    val requestManager = com.bumptech.glide.b_2.e(view.context)
    val builder = com.bumptech.glide.k_2<Drawable>(requestManager.c, requestManager, Drawable::class.java, requestManager.d)
    val context = builder.C
    // App version key, cached per package name
    val packageName = context.packageName
    // Version keys are cached by package name. putIfAbsent keeps whichever key was stored first,
    // so concurrent callers all get the same key.
    val versionKey = (a5.b_2.a[packageName] as g4.e_2?) ?: run {
      var info: PackageInfo? = null
      try {
        info = context.packageManager.getPackageInfo(context.packageName, 0)
      } catch (e: PackageManager.NameNotFoundException) {
        Log.e("AppVersionSignature", "Cannot resolve info for" + context.packageName, e)
      }
      // If package info can't be read, a random UUID becomes the key and is cached like a real
      // version.
      val key: g4.e_2 = a5.d_2(info?.versionCode?.toString() ?: UUID.randomUUID().toString())
      (a5.b_2.a.putIfAbsent(packageName, key) as g4.e_2?) ?: key
    }
    builder
      .I(resourceId)
      .u(context.theme)
      .s(a5.a_2(context.resources.configuration.uiMode and 0x30, versionKey))
      .let {
        // A null size leaves the builder unchanged.
        if (size != null) it.m(size)
        else it
      }.d(i4.l_2.d)
      .t(false)
      .C(requestOptions)
      .r(
        t4.i_2.b,
        true
      )
      .n(com.bumptech.glide.h_2.HIGH)
      .F(view)
  }

  fun loadCircleImage(
    url: String?,
    view: ImageView,
    onLoaded: (Boolean) -> Unit = NoOpBooleanConsumerD,
    format: g4.b_2 = g4.b_2.PREFER_ARGB_8888
  ) {
    // A null or empty url clears the view without starting a load.
    if (url.isNullOrEmpty()) {
      view.setImageDrawable(null)
      return
    }
    buildOptions(format)
      .z(p4.l_2.c, p4.k_2())
      .let {
        loadImageWithOptions(
          view,
          url,
          it,
          onLoaded
        )
      }
  }

  fun ImageView.loadCircleResource(@DrawableRes resourceId: Int) {
    // Resource id 0 clears the view instead of loading.
    if (resourceId == 0) {
      setImageDrawable(null)
      return
    }
    loadImage(
      this,
      resourceId,
      format = g4.b_2.PREFER_ARGB_8888,
      onLoaded = NoOpBooleanConsumerD
    )
  }

  fun loadImageWithSize(
    view: ImageView,
    size: Int? = null,
    url: String?,
    format: g4.b_2 = g4.b_2.PREFER_ARGB_8888
  ) {
    // A null or empty url clears the view without starting a load.
    if (url.isNullOrEmpty()) {
      view.setImageDrawable(null)
      return
    }
    buildOptions(format)
      .let { options ->
        if (size != null) options.m(size)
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
   * Returns the value of F(imageView), so the caller can keep a handle on the request.
   */
  fun Fragment.loadWithCallback(
    imageView: ImageView,
    url: String,
    onLoaded: (Boolean) -> Unit
  ): y4.h_2<ImageView, Drawable> {
    val requestManager = com.bumptech.glide.b_2.b(context).d(this)
    return com.bumptech.glide.k_2<Drawable>(requestManager.c, requestManager, Drawable::class.java, requestManager.d).I(url).d(i4.l_2.a).H(object : x4.g_2<Drawable> {
      override fun b(
        p0: Drawable,
        model: Any,
        dataSource: g4.a_2
      ) {
        onLoaded(true)
      }

      override fun g(
        p0: GlideException?,
        target: y4.g_2<Drawable>
      ) {
        onLoaded(false)
      }
    }).F(imageView)
  }

  /**
   * Base options shared by loadImage, loadRoundedCorners, loadCircleImage and loadImageWithSize.
   */
  fun buildOptions(
    format: g4.b_2
  ): x4.h_2 = ((x4.h_2()
      .e(p4.l_2.a) as x4.h_2)
      .r(
        t4.i_2.b,
        true
      ) as x4.h_2)
      .h(format) as x4.h_2
}
