/*
 * Checks each Validator kind on its own. The empty check is the only one that refuses "", because
 * the type and length checks pass an empty text. E-mail and phone must match the whole text, so a
 * valid start followed by extra words fails. A length minimum accepts a text exactly at its bound.
 */
package com.synorio.norbevex.util.view.edittext

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import validation.LengthValidationType
import validation.ValidationType

/** The checks of the delivery address form's fields: required, e-mail/phone form, minimum length. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressValidatorTest {
    @Test
    fun onlyTheRequiredCheckRefusesAnEmptyField() {
        assertFalse(Validator.EmptyValidator.isValid(""))
        assertTrue(Validator.EmptyValidator.isValid("a"))
        // An empty value passes both the type and the length checks, so blank input is refused
        // only by EmptyValidator.
        assertTrue(Validator.TypeValidator(ValidationType.EMAIL).isValid(""))
        assertTrue(Validator.LengthValidator(LengthValidationType.MIN_3).isValid(""))
    }

    @Test
    fun emailAndPhoneMustMatchAsAWhole() {
        val email = Validator.TypeValidator(ValidationType.EMAIL)
        assertTrue(email.isValid("ada@example.org"))
        assertFalse(email.isValid("ada@"))
        assertFalse(email.isValid("ada@example.org trailing"))
        val phone = Validator.TypeValidator(ValidationType.PHONE)
        assertTrue(phone.isValid("+15555550100"))
        assertFalse(phone.isValid("call me"))
    }

    @Test
    fun minimumLengthIsInclusive() {
        val min3 = Validator.LengthValidator(LengthValidationType.MIN_3)
        // "ab" has two characters, one short of MIN_3, while "abc" reaches three and passes.
        assertFalse(min3.isValid("ab"))
        assertTrue(min3.isValid("abc"))
        assertTrue(Validator.LengthValidator(LengthValidationType.MIN_2).isValid("ab"))
    }
}
