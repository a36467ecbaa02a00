package app.calls

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import app.api.NorbevexApi as ClaweeApi
import js.n_2 as PublisherFlow

/**
 * Stateless call returning the freebie shop status stream from the API.
 */
internal object FreebieShopStatusQuery : (ClaweeApi) -> PublisherFlow<FreebieShopStatusModel> {
    override fun invoke(api: ClaweeApi) = api.getFreebieShopStatus()
}
