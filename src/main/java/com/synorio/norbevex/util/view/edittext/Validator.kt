/*
 * Defines the text checks that ValidatedTextInputLayout runs, each pairing a test with a localized
 * error message. Only EmptyValidator rejects empty text; the others let it pass.
 */
package com.synorio.norbevex.util.view.edittext

import android.text.TextUtils
import app.norbevex.StringResources
import validation.LengthValidationType
import validation.ValidationType

sealed class Validator {
    abstract fun isValid(text: String): Boolean

    abstract fun getErrorMessage(): String

    data class LengthValidator(val lengthValidationType: LengthValidationType) : Validator() {
        /**
         * Empty text passes here, leaving emptiness to EmptyValidator. With a minimum of 3, "ab"
         * fails and "abc" passes.
         */
        override fun isValid(text: String) = TextUtils.isEmpty(text) || text.length >= lengthValidationType.min

        override fun getErrorMessage() = StringResources.getLocalizedFormat("shipping_validation_error_min_symbols", lengthValidationType.min.toString())
    }

    data class TypeValidator(private val validationType: ValidationType) : Validator() {
        /**
         * matches requires the whole text to fit the pattern, not just a part of it.
         */
        override fun isValid(text: String) = TextUtils.isEmpty(text) || validationType.pattern.matcher(text).matches()

        override fun getErrorMessage() = StringResources.getString(validationType.errorLabel)
    }

    object EmptyValidator : Validator() {
        override fun isValid(text: String) = !TextUtils.isEmpty(text)

        override fun getErrorMessage() = StringResources.getString("shipping_validation_error_empty_field")
    }
}
