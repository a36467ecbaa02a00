package qw

/** String checks the code calls by their short names. */
object p_2 {

    /** True when the text is empty or only whitespace. */
    @JvmStatic
    fun i(text: CharSequence): Boolean = text.isBlank()
}
