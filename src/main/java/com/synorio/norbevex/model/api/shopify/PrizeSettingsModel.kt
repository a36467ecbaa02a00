package com.synorio.norbevex.model.api.shopify

import com.synorio.norbevex.NorbevexApp

data class PrizeSettingsModel(
    val claimForCoinsCost: ClaimCostModel? = null,
    val freeClaim: FreeClaimModel? = null
) {

    /**
     * The user's VIP flag is read on every access, so the cost follows the flag's current value; a
     * missing cost reads as 0.
     */
    val claimCost: Int get() =
        if (NorbevexApp.instance().userModelPrefs.isVip.value) claimForCoinsCost?.EXISTING_USER_VIP ?: 0
        else claimForCoinsCost?.FREE_USER ?: 0

    val minPackageSize: Int get() = freeClaim?.EXISTING_VIP?.PACKAGE_SIZE ?: 0
}
