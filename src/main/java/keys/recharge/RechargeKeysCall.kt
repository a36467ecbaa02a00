/*
 * Calls rechargeKeys with a body carrying the captured count; a null keyCount sends a null count,
 * and the result is returned as Any.
 */
package keys.recharge

import com.synorio.norbevex.api.keys.data.RechargeKeysRequestBody
import keys.api.KeyStatusApi
import keys.model.KeyCount

class RechargeKeysCall(private val keyCount:KeyCount?) : (KeyStatusApi) -> Any
{
    override fun invoke(keyApi:KeyStatusApi) : Any =
        keyApi.rechargeKeys(
            RechargeKeysRequestBody(
                keyCount = keyCount?.count
            )
        )
}
