package app.calls

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import app.api.NorbevexApi
import js.n_2 as PublisherFlow

/**
 * Stateless call returning the freebie shop status stream from the API.
 */
internal object FreebieShopStatusQuery : (NorbevexApi) -> PublisherFlow<FreebieShopStatusModel> {
    override fun invoke(api: NorbevexApi) = api.getFreebieShopStatus()
}
