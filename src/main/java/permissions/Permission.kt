package permissions

/** The runtime permissions the app asks for, by their manifest names. */
enum class Permission(val manifestName: String) {
    NOTIFICATIONS("android.permission.POST_NOTIFICATIONS")
}
