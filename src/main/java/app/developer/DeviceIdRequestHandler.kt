/*
 * Handles an option index chosen in the developer menu, where only index 2 does anything: it
 * registers this device's uuid through the user repository.
 */
package app.developer

import app.norbevex.StringResources
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class DeviceIdRequestHandler(val viewModel:DeveloperMenuViewModel): (Int) -> Unit {
    /**
     * Option 2 submits the current device uuid.
     */
    override fun invoke(it: Int) {
        if (it == 2) {
            val uuid = StringResources.deviceUuid()
            val deviceIdModel = DeviceIdModel(
                deviceId = uuid,
            )
            // The subscription is added to the view model's disposables. On success all app data
            // is cleared, and an error goes to the view model's processException.
            a1_2.addDisposable(
                viewModel.userRepository.registerDevice(deviceIdModel)
                    .subscribe(ClearDataAction,
                        ProcessExceptionReference(viewModel)),
                viewModel.disposables)
        }
    }
}
