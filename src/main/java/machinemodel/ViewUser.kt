package machinemodel

/**
 * A user of a saga machine as the users list shows it: the display name is "You" for the current
 * user, otherwise first and last name; name keeps the full name.
 */
data class ViewUser(
    val userId: String?,
    val displayName: String,
    val avatar: String?,
    val countryCode: String?,
    val name: String?,
)
