package g4

/** Glide's DecodeFormat, under the name the image helpers use. */
typealias b_2 = com.bumptech.glide.load.DecodeFormat
