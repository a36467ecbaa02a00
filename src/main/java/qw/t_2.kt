package qw

/** Substring helpers the code calls by their short names. */
object t_2 {

    /** Whether the text contains other. */
    @JvmStatic
    fun q(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)

    /** The text after the first delimiter, or missing when there is none. */
    @JvmStatic
    fun N(text: String, delimiter: String, missing: String): String =
        text.substringAfter(delimiter, missing)

    /** The text after the first delimiter, or the whole text when there is none. */
    @JvmStatic
    fun R(text: String, delimiter: String): String = text.substringAfter(delimiter)
}
