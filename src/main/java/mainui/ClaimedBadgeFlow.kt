/*
 * Builds ClaimBadgeData from the list's size and the level, so four items at level 2 give
 * ClaimBadgeData(4, 2).
 */
package mainui

import app.norbevex.viewmodel.ClaimBadgeData

suspend fun ClaimedBadgeFlow(items: List<*>, level: Int): ClaimBadgeData = ClaimBadgeData(items.size, level)
