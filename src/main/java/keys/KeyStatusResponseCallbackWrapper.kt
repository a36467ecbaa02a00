/*
 * Wraps a key status callback in a named function type that forwards each response to it
 * unchanged.
 */
package keys

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel

class KeyStatusResponseCallbackWrapper(
    val callback: (KeyStatusResponseModel) -> Unit,
) : (KeyStatusResponseModel) -> Unit {

    override fun invoke(model: KeyStatusResponseModel) {
        callback.invoke(model)
    }
}
