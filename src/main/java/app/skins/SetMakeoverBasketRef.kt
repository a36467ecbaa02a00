/*
 * For VIP users, sets makeoverBasket to the count of owned skins plus one, so three owned give
 * four; otherwise zero.
 */
package app.skins

import com.synorio.norbevex.skins_makeover_api.model.SkinApiModel

class SetMakeoverBasketRef(private val receiver: SkinRepository) : Function1<List<SkinApiModel>,Unit>
{
    override fun invoke(items: List<SkinApiModel>) {
        when {
        receiver.userModelPrefs.isVip.value -> receiver.userModelPrefs.makeoverBasket = items.count { it.isSkinOwnedByUser } + 1
        else -> receiver.userModelPrefs.makeoverBasket = 0
        }
    }
}
