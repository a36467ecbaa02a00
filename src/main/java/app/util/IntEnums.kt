package app.util

/** Hash values of int-coded enum values (versions, modes), spread like Integer.hashCode. */
object IntEnums {
    @JvmStatic
    fun hash(value: Int): Int = value.hashCode()
}
