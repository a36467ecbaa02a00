package app.download2

/** Characters a download folder name may not hold (a '/' nests folders and is allowed). */
val INVALID_DIR_CHARS: Set<Char> = setOf('\\', ':', '*', '?', '"', '<', '>', '|', '\u0000')
