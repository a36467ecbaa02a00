/*
 * Completion callback that takes a possibly null support-url response and a possibly null error,
 * ignores both, and always calls hideNoConnection on the view model.
 */
package ui.uservideos.binding

import com.synorio.norbevex.general.user.api.model.ContactSupportUrlResponse
import com.synorio.norbevex.ui.uservideos.UserVideosViewModel

class ReportFailureAction(
    private val viewModel: UserVideosViewModel
) : (ContactSupportUrlResponse?, Throwable?) -> Unit {
    override fun invoke(response: ContactSupportUrlResponse?, throwable: Throwable?) {
        viewModel.hideNoConnection()
    }
}
