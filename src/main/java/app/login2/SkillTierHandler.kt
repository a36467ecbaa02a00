/*
 * Copies the user model's skill tier into the userTier preference, storing 0 when it is null.
 */
package app.login2

import com.synorio.norbevex.core_prefs_api.user.UserApiModel

class SkillTierHandler(
        private val repository: AppSession
): Function1<UserApiModel, Unit> {
    override fun invoke(it: UserApiModel) {
        repository.userLevelPrefs.userTier.set(it.skillTier?: 0)
    }
}
