package g4

/** Glide's DataSource under the name the app's request listeners use. */
typealias a_2 = com.bumptech.glide.load.DataSource
