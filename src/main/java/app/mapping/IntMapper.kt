package app.mapping

import com.synorio.norbevex.model.api.store.StoreModel
import io.reactivex.functions.Function

/**
 * The fallback value for a failed request, chosen by kind: 6 is an empty store (the store shows no
 * items rather than failing); other kinds have no fallback and the error stays.
 */
class IntMapper(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = when (kind) {
        6 -> StoreModel(ArrayList())
        else -> throw error
    }
}
