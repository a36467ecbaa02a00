/*
 * Failure callback for key status requests that ignores both the response and the error and hides
 * the no-connection state.
 */
package keys

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel
import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel

class KeyStatusFailureHandler(val viewModel: KeyWidgetViewModel) : Function2<KeyStatusResponseModel?, Throwable?, Unit> {
    override fun invoke(response: KeyStatusResponseModel?, error: Throwable?) = viewModel.hideNoConnection()
}
