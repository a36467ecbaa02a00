package app.injection

/**
 * The action to the demo low balance dialog, under the name its callers use.
 */
typealias ToDemoLowBalanceAction = ToDemoLowBalanceDialog
