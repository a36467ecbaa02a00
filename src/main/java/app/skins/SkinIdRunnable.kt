package app.skins

import ns.a_2

class SkinIdRunnable(private val owner : SkinRepository,private val skinId : String) : a_2
{
    // Always opens the dialog marked as coming from the gallery.
    override fun run() : Unit = owner.showSkinDialog(skinId = skinId,isPremium = true)
}
