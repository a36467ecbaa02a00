package versions

/** The dot-separated parts of a version name, e.g. "9.2.1" gives 9, 2 and 1. */
fun versionParts(version: String): List<String> = version.trim().split('.')

/** Each part cut to its leading digits ("1212-beta" gives "1212"); a part without any gives "0". */
fun numericParts(parts: List<String>): List<String> =
    parts.map { part -> part.takeWhile { it.isDigit() }.ifEmpty { "0" } }

fun toStringArray(parts: List<String>): Array<String> = parts.toTypedArray()
