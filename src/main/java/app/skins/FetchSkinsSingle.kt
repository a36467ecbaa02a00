/*
 * Stateless shared function that asks the given SkinsApi for the skin list and returns whatever
 * getSkins yields.
 */
package app.skins

import app.skins.api.SkinsApi

class FetchSkinsSingle : Function1<SkinsApi, Any> {
    override fun invoke(api: SkinsApi): Any {
        return api.getSkins()
    }

    companion object {
        @JvmField
        val INSTANCE = FetchSkinsSingle()
    }
}
