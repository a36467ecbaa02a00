package checks

object Checks {
    /** The value a provider gave, which must not be null. */
    @JvmStatic
    fun <T> requireProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
