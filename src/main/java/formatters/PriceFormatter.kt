/*
 * Lets code in this package reach format.PriceFormatter's two-decimal prices.
 */
package formatters

typealias PriceFormatter = format.PriceFormatter
