package app.download2

/** Characters a downloaded file's name may not hold. */
val INVALID_FILE_CHARS: Set<Char> = INVALID_DIR_CHARS + '/'
