/*
 * A TextInputLayout that builds its validators once from XML attributes and checks the trimmed
 * text of its edit text against them. A ValidationTextWatcher is attached whenever the view joins
 * a window, and validate shows or clears the error.
 */
package com.synorio.norbevex.util.view.edittext

import android.content.Context
import android.util.AttributeSet
import com.synorio.norbevex.R
import com.google.android.material.textfield.TextInputLayout
import validation.LengthValidationType
import validation.ValidationTextWatcher
import validation.ValidationType

class ValidatedTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : TextInputLayout(context, attrs) {

    /**
     * A mutableSetOf keeps insertion order, so the checks run as emptiness, then type, then
     * length.
     */
    private val validators: MutableSet<Validator> = mutableSetOf()
    private val validationTextWatcher = ValidationTextWatcher(this)
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ValidatedTextInputLayout)

        // Each integer attribute is used as an index into the enum values. A missing attribute
        // reads as -1, for which getOrNull gives null, so no validator is added.
        val type = attributes.getInt(0, -1).let(ValidationType.values()::getOrNull)
        val lengthValidationType = attributes.getInt(2, -1).let(LengthValidationType.values()::getOrNull)
        // Fields count as required unless the attribute sets false.
        val isRequired = attributes.getBoolean(1, true)

        attributes.recycle()

        if (isRequired)
            validators.add(Validator.EmptyValidator)

        if (type != null)
            validators.add(Validator.TypeValidator(type))

        if (lengthValidationType != null)
            validators.add(Validator.LengthValidator(lengthValidationType))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same watcher is added at most once.
        editText?.removeTextChangedListener(validationTextWatcher)
        editText?.addTextChangedListener(validationTextWatcher)
    }

    /**
     * all stops at the first failing validator, so only its message is shown. When immediately is
     * false, the emptiness check is skipped. When silent is true, a failure sets no error and
     * leaves any earlier error on screen.
     */
    fun validate(immediately: Boolean, silent: Boolean) = validators.all { validator ->
        if (!immediately && validator is Validator.EmptyValidator)
            true
        else {
            val text = editText?.text?.trim()
            val isValid = validator.isValid(text.toString())

            if (!isValid)
                if (!silent)
                    validator.getErrorMessage().let { message ->
                        error = message
                        isErrorEnabled = true
                    }
            
            isValid
        }
    }.also { isValid ->
        if(isValid) {
            error = null
            isErrorEnabled = false
        }
    }
}
