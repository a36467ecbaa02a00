package app.injection

/**
 * The action to the tier-up dialog, under the name its callers use.
 */
typealias ToTierUpAction = ToTierUpDialog
