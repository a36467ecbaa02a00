/*
 * Makes format.PriceFormatter available by this name beside the formatting helpers.
 */
package formatting

typealias PriceFormatter = format.PriceFormatter
