package snapshot

/** Names of the database's special nodes. */
object ChildKeyConstants {

    /** The node of the connection's own state, which cannot be kept synced. */
    const val INFO_KEY = ".info"
}
