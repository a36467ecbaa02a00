package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.store.StoreModel

internal object SingleCallAction : CallAction<NorbevexApi, StoreModel>() {
    /**
     * Stateless single instance; every apply issues a fresh store fetch.
     */
    override fun apply(source: NorbevexApi) = source.fetchStore()
}
