/*
 * Wraps the given string as the machineId of a ReportMachineIssueModel and posts it through the
 * UserApi, returning its Completable.
 */
package app.user.remote

import io.reactivex.Completable
import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.ReportMachineIssueModel

class ReportIssueFunction(
    private val data: String,
) : (UserApi) -> Completable {
    override fun invoke(p1: UserApi) = p1.postMachineIssue(
        ReportMachineIssueModel(machineId = data)
    )
}
