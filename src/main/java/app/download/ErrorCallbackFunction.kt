/*
 * Wraps a download error handler as a plain (Throwable) -> Unit function by forwarding each error.
 */
package app.download

import app.skins.DownloadErrorHandler

class ErrorCallbackFunction(
    private val onError: DownloadErrorHandler
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }
}
