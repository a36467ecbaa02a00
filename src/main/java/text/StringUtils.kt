/*
 * Null-tolerant checks and plain text edits, exposed as static methods to Java callers through
 * @JvmStatic.
 */
package text

object StringUtils {

    @JvmStatic
    fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()

    /**
     * Unlike isEmptyString, text made only of whitespace such as "  " counts as blank.
     */
    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)

    /** The text cut to at most [maxLength] characters. */
    @JvmStatic
    fun truncate(maxLength: Int, text: String): String = if (text.length <= maxLength) text else text.substring(0, maxLength)
}
