package validation

import android.util.Patterns
import java.util.regex.Pattern

/**
 * What a field's text must look like, picked by index from the fieldValidationType attribute;
 * errorLabel is the localized string key shown when the text does not match.
 */
enum class ValidationType(val pattern: Pattern, val errorLabel: String) {
    EMAIL(Patterns.EMAIL_ADDRESS, "shipping_validation_error_email"),
    PHONE(Patterns.PHONE, "shipping_validation_error_phone"),
}
