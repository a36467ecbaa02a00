/*
 * Forwards a download failure to SkinManager.handleDownloadError by launching a coroutine from the
 * manager's skinsSubject.
 */
package app.skins

import kotlinx.coroutines.launch

class DownloadErrorHandler(
    private val receiver: SkinManager
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        receiver.skinsSubject.launch { receiver.handleDownloadError(error) }
    }
}
