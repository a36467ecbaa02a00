/*
 * Calls getSkins on the given skins API, returning its result as Any.
 */
package app.skins

import app.skins.api.SkinsApi

object SkinMakeoverCallSingle : (SkinsApi) -> Any
{
    override fun invoke(skinsApi:SkinsApi) : Any = skinsApi.getSkins()
}
