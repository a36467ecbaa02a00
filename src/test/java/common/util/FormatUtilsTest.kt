/*
 * Checks the shared formatters: two fixed decimals with a dot, thousands grouped by commas, a bare
 * price for an unrecognised currency code, and newlines turned into <br/>.
 */
package common.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The number and price texts that the store, balance and prize screens show. */
class FormatUtilsTest {
    @Test
    fun decimalsKeepTwoDigitsWithADot() {
        assertEquals("3.50", formatDecimal(3.5f))
    }

    @Test
    fun thousandsAreGroupedWithCommas() {
        assertEquals("1,234,567", formatThousands(1234567))
        assertEquals("999", formatThousands(999))
    }

    @Test
    fun unknownCurrencyGivesThePriceWithoutASymbol() {
        assertEquals("4.99", formatPrice("NOT_A_CODE", "4.99"))
    }

    @Test
    fun bothKindsOfNewlineBecomeLineBreaks() {
        // The input holds a real newline and a literal backslash-n, and each one becomes <br/>.
        assertEquals("a<br/>b<br/>c", "a\nb\\nc".convertNewlinesToBr())
    }
}
