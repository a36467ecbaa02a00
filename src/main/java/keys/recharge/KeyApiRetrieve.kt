/*
 * Maps a KeyStatusApi to its userKeysStatus call, returned as Any.
 */
package keys.recharge

import keys.api.KeyStatusApi

object KeyApiRetrieve : (KeyStatusApi) -> Any
{
    override fun invoke(keyApi:KeyStatusApi) : Any = keyApi.userKeysStatus()
}
