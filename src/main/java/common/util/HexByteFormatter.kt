/*
 * Formats a number's low byte as two lowercase hex digits; 255 gives "ff".
 */
package common.util

internal object HexByteFormatter : (Number) -> String {
    override fun invoke(it: Number) = "%02x".format(it.toByte())
}
