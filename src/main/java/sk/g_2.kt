package sk

/**
 * The stream that is playing now, as the player overlay sets it: its URI without user info (d) and
 * whether the machine's front camera shows it (e).
 */
object g_2 {
  @JvmField var d: String? = null
  @JvmField var e: Boolean = false
}
