/*
 * Opens the skin dialog for the captured id with isPremium set true.
 */
package app.skins

import io.reactivex.rxjava3.functions.Action

class SkinIdRunnable(private val owner : SkinRepository,private val skinId : String) : Action
{
    override fun run() : Unit = owner.showSkinDialog(skinId = skinId,isPremium = true)
}
