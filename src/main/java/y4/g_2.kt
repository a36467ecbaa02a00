package y4

/** Glide's Target under the name the app's request listeners use. */
typealias g_2<R> = com.bumptech.glide.request.target.Target<R>
