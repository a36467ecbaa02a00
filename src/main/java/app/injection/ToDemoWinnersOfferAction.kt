package app.injection

/**
 * The action to the demo winners offer dialog, under the name its callers use.
 */
typealias ToDemoWinnersOfferAction = ToDemoWinnersOfferDialog
