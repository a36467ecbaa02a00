/*
 * A function object that, given the API, asks for the freebie shop status; FreebieShopRepository
 * passes it to callSingle.
 */
package app.calls

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import app.api.NorbevexApi
import io.reactivex.Single

internal object FreebieShopStatusQuery : (NorbevexApi) -> Single<FreebieShopStatusModel> {
    override fun invoke(api: NorbevexApi) = api.getFreebieShopStatus()
}
