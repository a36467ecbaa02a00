package g4

/** Glide's DataSource (where a loaded resource came from), under the name the listeners use. */
typealias a_2 = com.bumptech.glide.load.DataSource
