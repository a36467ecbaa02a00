package account

import app.norbevex.StringResources
import app.prefs.PrefsProvider
import app.prefs.UserStore
import com.synorio.norbevex.general.user.api.model.DeviceIdModel
import io.reactivex.Completable
import notifications.NotificationApi

/** Deletes the signed-in user's account on the server, naming this device. */
class DeleteAccountManager(
    val networkPrefs: PrefsProvider,
    val userModelPrefs: UserStore,
    val deleteAccountApi: NotificationApi
) {
    fun deleteAccount(): Completable =
        deleteAccountApi.deleteUserAccount(DeviceIdModel(StringResources.deviceUuid()))
}
