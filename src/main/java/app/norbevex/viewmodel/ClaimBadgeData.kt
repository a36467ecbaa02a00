/*
 * Immutable pair of counts, one selected for claim, one unclaimed.
 */
package app.norbevex.viewmodel

data class ClaimBadgeData(val selectedForClaimCount: Int, val unclaimedCount: Int)
