/*
 * Separates registering a result launcher from requesting a permission with it.
 */
package notification

interface PermissionRequester {

    fun requestPermission(onPermissionGranted: () -> Unit)
    fun registerLauncher(onResult: (Boolean) -> Unit)
}
