package app.user.remote

import app.user.api.UserApi
import com.synorio.norbevex.general.user.api.model.DeviceIdModel

class DeviceIdUpdateFunction(
    private val data: DeviceIdModel,
) : (UserApi) -> js.a_2 {
    /**
     * Sends the device id model to the delete-account endpoint.
     */
    override fun invoke(p1: UserApi) = p1.deleteUserAccount(data)
}
