/*
 * Request body pairing a paid flag, false by default, with prize ids.
 */
package com.synorio.norbevex.model.api.claim

import java.util.ArrayList

data class ClaimPrizePutModel(
    val paid: Boolean = false,
    val userPrizeIds: ArrayList<String>
)
