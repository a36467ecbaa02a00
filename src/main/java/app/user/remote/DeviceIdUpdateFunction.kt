/*
 * Function object that, when applied to a UserApi, calls deleteUserAccount with the given
 * DeviceIdModel and returns its Completable.
 */
package app.user.remote

import io.reactivex.Completable
import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.DeviceIdModel

class DeviceIdUpdateFunction(
    private val data: DeviceIdModel,
) : (UserApi) -> Completable {
    override fun invoke(p1: UserApi) = p1.deleteUserAccount(data)
}
