/*
 * Callback that accepts any key status response and does nothing.
 */
package app.machine.regular

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel

object KeyStatusNoOp : Function1<KeyStatusResponseModel, Unit> {
    override operator fun invoke(model: KeyStatusResponseModel) = Unit
}
