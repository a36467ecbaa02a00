/*
 * After a social sign-in, sends ShowAchievementBonus with the auth type to the store view model,
 * but only when type.successful is true. Failed attempts do nothing.
 */
package app.store.observers

import com.synorio.norbevex.ui.main.SocialAuthType
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.StoreEffect

class SocialAuthHandler(private val fragment: StoreContainerFragment) : (SocialAuthType) -> Unit {
    override fun invoke(type: SocialAuthType) {
        if (type.successful) {
            val model = fragment.storeViewModel
            model.sendEffect(StoreEffect.ShowAchievementBonus(type))
        }
    }
}
