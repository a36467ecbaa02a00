/*
 * Accepts a key status response and discards it with no effect.
 */
package app.lobby

import com.synorio.norbevex.api.keys.data.KeyStatusResponseModel

object KeyStatusIgnoreFunction : (KeyStatusResponseModel) -> Unit {
    override fun invoke(p1: KeyStatusResponseModel) {
    }
}
