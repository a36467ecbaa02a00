package app.calls

import com.synorio.norbevex.model.api.store.FreebieShopStatusModel
import app.api.NorbevexApi as ClaweeApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

/**
 * Stateless call returning the freebie shop status stream from the API.
 */
internal object FreebieShopStatusQuery : (ClaweeApi) -> PublisherFlow<FreebieShopStatusModel> {
    override fun invoke(api: ClaweeApi) = api.getFreebieShopStatus()
}
