/*
 * A function object that registers this device with the API, sending the device UUID and the
 * language code for registration.
 */
package app.calls

import app.norbevex.StringResources
import common.util.SystemInfo
import app.api.NorbevexApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

internal object RegisterDeviceQuery : (NorbevexApi) -> PublisherFlow<*> {
    override fun invoke(api: NorbevexApi) = api.registerDevice(StringResources.deviceUuid(), SystemInfo.languageCodeForRegistration)
}
