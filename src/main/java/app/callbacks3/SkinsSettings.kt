package app.callbacks3

import com.synorio.norbevex.firebasesettings_api.SkinsGeneralSettings

class SkinsSettings(model: SkinsGeneralSettings?) {
    /** Skins are offered at all; off without a remote model. */
    val isFeatureAvailable = model?.IS_FEATURE_AVAILABLE ?: false

    /**
     * Both levels default to 1, so with no remote model skins are visible and purchasable from the
     * first level.
     */
    val minPurchaseLevel = model?.MIN_USER_XP_LEVEL_TO_PURCHASE_SKINS ?: 1
    val minViewLevel = model?.MIN_USER_XP_LEVEL_TO_SEE_SKINS ?: 1
}
