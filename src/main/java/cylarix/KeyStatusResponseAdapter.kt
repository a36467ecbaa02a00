/*
 * Wraps a key status callback as a function object and forwards each response to it unchanged.
 */
package cylarix

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel

internal class KeyStatusResponseAdapter(
    private val callback: (KeyStatusResponseModel) -> Unit
) : (KeyStatusResponseModel) -> Unit {

    override fun invoke(model: KeyStatusResponseModel) {
        callback.invoke(model)
    }

}
