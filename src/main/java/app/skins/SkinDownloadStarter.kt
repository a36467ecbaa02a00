/*
 * Starts background skin downloading: on each call it wraps the manager in an error handler, a
 * progress updater and an unzip step, then launches ExecuteCoroutine over downloadsPool on the IO
 * dispatcher. The list argument is not used.
 */
package app.skins

import app.download.CoroutineErrorHandler
import app.download.ErrorCallbackFunction
import app.download.ExecuteCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SkinDownloadStarter(
    @JvmField val owner: SkinManager
) : Function1<List<*>?, Unit> {
    override operator fun invoke(removed: List<*>?) {
        val errorHandler = DownloadErrorHandler(owner)
        val progressUpdater = DownloadProgressUpdater(owner)
        val unzip = UnzipDownloadedSkin(owner)
        val downloads = owner.downloadsPool
        // The SupervisorJob given in the context becomes the coroutine's parent, and errorHandler
        // reaches the context through ErrorCallbackFunction inside CoroutineErrorHandler.
        CoroutineScope(Dispatchers.IO).launch(
            SupervisorJob() +
                CoroutineErrorHandler(ErrorCallbackFunction(errorHandler)),
            block = ExecuteCoroutine(downloads, unzip, progressUpdater)
        )
    }
}
