package validation

/**
 * The least number of characters a field needs, picked by index from the lengthValidationType
 * attribute.
 */
enum class LengthValidationType(val min: Int) {
    MIN_2(2),
    MIN_3(3),
}
