package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a four-field form. Each input is paired with its TextInputLayout, so code can read
 * text from the input and show errors on the layout.
 */
public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatEditText firstNameInput;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final AppCompatEditText lastNameInput;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final AppCompatEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    /**
     * Inputs and layouts alternate in the argument list; passing the layouts of two fields in
     * swapped order compiles but ties errors to the wrong field.
     */
    public RegistrationFormBinding(@NonNull final LinearLayout rootLayout,
             @NonNull final AppCompatEditText firstNameInput,
             @NonNull final TextInputLayout firstNameLayout,
             @NonNull final AppCompatEditText lastNameInput,
             @NonNull final TextInputLayout lastNameLayout,
             @NonNull final AppCompatEditText emailInput,
             @NonNull final TextInputLayout emailLayout,
             @NonNull final AppCompatEditText phoneInput,
             @NonNull final TextInputLayout phoneLayout) {
        this.rootLayout = rootLayout;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }

    /**
     * Returns the LinearLayout that contains the whole form.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
