/*
 * Turns numbers, prices and server text into display strings, mostly with fixed US or UK symbols
 * so output does not shift with the device, while formatDefaultLocale and what is built on it
 * follow the device's default locale. Currency symbols come from getCurrencySymbol, which looks up
 * a locale in localeCurrencies, a map built once from every available locale. The FormatUtils
 * object mostly forwards to the top-level functions, so a change to one of those reaches both
 * kinds of caller.
 */
package common.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The symbol goes before the price text, which is used as given; an unknown currency code yields
 * an empty symbol, so only the price remains.
 */
fun formatPrice(currency: String, price: String): String {
    return "${getCurrencySymbol(currency)}$price"
}

/**
 * Handles both real newline characters and the literal two-character backslash-n sequence, so "a",
 * a line break and "b" become "a<br/>b" either way.
 */
fun String.convertNewlinesToBr(): String =
    this
        .replace("\n", "<br/>")
        .replace("\\n", "<br/>")

fun formatDecimal(value: Float): String {
    val formatSymbols = DecimalFormatSymbols(Locale.US)
    val decimalFormat = DecimalFormat("##.##", formatSymbols)
    // The pattern caps the fraction at two digits and this line forces two, so 3.5f gives "3.50";
    // US symbols keep the point as the separator whatever the device locale.
    decimalFormat.minimumFractionDigits = 2
    return decimalFormat.format(value).toString()
}

fun formatThousands(value: Int): String {
    // UK symbols fix the grouping character to a comma: 1234567 gives "1,234,567".
    val formatSymbols = DecimalFormatSymbols(Locale.UK)
    val decimalFormat = DecimalFormat("###,###", formatSymbols)
    return decimalFormat.format(value).toString()
}

inline fun formatUsLocale(format: String, vararg args: Any?): String {
    return String.format(Locale.US, format, *args)
}

fun formatDefaultLocale(format: String, vararg args: Any?): String {
    return String.format(Locale.getDefault(), format, *args)
}

fun getCurrencySymbol(currency: String): String {
    // Any failure, such as Currency.getInstance rejecting an unknown code, yields an empty string
    // instead of an exception.
    return try {
        val currencyInstance = Currency.getInstance(currency)
        // Uses the first locale whose currency matches the code, so the symbol appears as that
        // locale writes it; with no match it falls back to US.
        val locale = localeCurrencies.entries.firstOrNull { it.value == currency }?.key ?: Locale.US
        currencyInstance.getSymbol(locale)
    } catch (e: Exception) {
        ""
    }
}

fun formatInteger(integer: Int?): String? {
    // Null in gives null out; 1234 gives "1,234".
    return integer?.let { NumberFormat.getInstance(Locale.US).format(it) }
}

fun formatPercent(value: Int): String {
    // The doubled percent sign prints one literal sign: 42 gives "42%".
    return formatDefaultLocale("%d%%", value)
}

fun isNotEmpty(text: String?): Boolean {
    return !text.isNullOrEmpty()
}

/**
 * Whitespace-only text also becomes null; null and non-blank text pass through unchanged.
 */
fun String?.nullIfBlank(): String? {
    return if (this?.isBlank() == true) null else this
}

/**
 * Computed once when this file's top-level class is initialized; a locale without its own currency
 * falls back to the default locale's currency, then to the US one.
 */
val localeCurrencies = Locale.getAvailableLocales().associate { locale ->
    val currency = try {
        Currency.getInstance(locale).currencyCode
    } catch (e: Exception) {
        try {
            Currency.getInstance(Locale.getDefault()).currencyCode
        } catch (e: Exception) {
            Currency.getInstance(Locale.US).currencyCode
        }
    }
    locale to currency
}

/** Groups an integer with commas, like formatThousands(value). */
@JvmName("formatThousandsOf")
fun Int.formatThousands(): String = formatThousands(this)

/** Formats an integer with US grouping, like formatInteger(integer). */
@JvmName("formatIntegerOf")
fun Int.formatInteger(): String = NumberFormat.getInstance(Locale.US).format(this)

/** The functions of this file for callers that name them through FormatUtils. */
object FormatUtils {
    @JvmStatic
    fun formatPrice(currency: String, price: String): String = common.util.formatPrice(currency, price)

    @JvmStatic
    fun formatDecimal(value: Float): String = common.util.formatDecimal(value)

    @JvmStatic
    fun formatThousands(value: Int): String = common.util.formatThousands(value)

    // Same output as formatThousands: comma grouping.
    @JvmStatic
    fun formatNumber(value: Int): String = common.util.formatNumber(value)

    @JvmStatic
    fun formatDefaultLocale(format: String, vararg args: Any?): String =
        common.util.formatDefaultLocale(format, *args)

    // format and formatUsing both use the default locale, unlike formatUsLocale.
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = common.util.formatDefaultLocale(format, *args)

    @JvmStatic
    fun formatUsing(format: String, vararg args: Any?): String = common.util.formatDefaultLocale(format, *args)

    @JvmStatic
    fun getCurrencySymbol(currency: String): String = common.util.getCurrencySymbol(currency)

    @JvmStatic
    fun formatInteger(integer: Int?): String? = common.util.formatInteger(integer)

    // Same as formatInteger: null stays null.
    @JvmStatic
    fun formatAmount(amount: Int?): String? = common.util.formatInteger(amount)

    /** A percent as shown beside a progress bar, for example "42%". */
    @JvmStatic
    fun formatProgress(percent: Int): String = common.util.formatPercent(percent)

    @JvmStatic
    fun isNotEmpty(text: String?): Boolean = common.util.isNotEmpty(text)

    @JvmStatic
    fun nullIfBlank(text: String?): String? = text.nullIfBlank()

    // Unlike nullIfBlank, whitespace-only text is kept; only null and empty text become null.
    @JvmStatic
    fun nonEmptyOrNull(text: String?): String? = text?.takeIf { it.isNotEmpty() }

    /** Text from the server made ready for Html.fromHtml: its newlines become line breaks. */
    @JvmStatic
    fun prepareHtml(text: String): String = text.convertNewlinesToBr()

    /** Puts the currency symbol of the device's locale in place of the dollar sign. */
    @JvmStatic
    fun replaceCurrencySign(text: String): String {
        // Currency.getInstance throws for a default locale with no country or no currency, and the
        // text is then returned unchanged.
        val code = try {
            Currency.getInstance(Locale.getDefault()).currencyCode
        } catch (e: Exception) {
            return text
        }
        val symbol = common.util.getCurrencySymbol(code)
        // Every dollar sign is replaced; an empty symbol leaves the text as it was.
        return if (symbol.isEmpty()) text else text.replace("$", symbol)
    }
}

/** A number grouped with commas, like formatThousands(value). */
fun formatNumber(value: Int): String = formatThousands(value)
