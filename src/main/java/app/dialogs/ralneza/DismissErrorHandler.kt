/*
 * Error callback that clears videoRequested, whatever the throwable is.
 */
package app.dialogs.ralneza

import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoViewModel

class DismissErrorHandler(
    private val model: RalneZaDemoViewModel
) : (Throwable) -> Unit{
    override fun invoke(e: Throwable) {
        model.videoRequested = false
    }
}
