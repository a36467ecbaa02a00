/*
 * Stores the root LinearLayout and four input pairs (email, first name, last name, password), each
 * an AppCompatEditText with a TextInputLayout field of its own. There is only a constructor and
 * getRoot, with no inflate or bind, so the caller must locate all nine views and pass them in.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the e-mail form of fragment_auth_with_email (AuthWithEmailFragment): each input is
 * paired with its TextInputLayout, so code reads the text from the input and sets hints and
 * visibility on the layout.
 */
public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText emailEditText;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final AppCompatEditText firstNameEditText;

    @NonNull
    public final TextInputLayout firstNameInput;

    @NonNull
    public final AppCompatEditText lastNameEditText;

    @NonNull
    public final TextInputLayout lastNameInput;

    @NonNull
    public final AppCompatEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordInput;

    /**
     * Parameters alternate: an edit text, then its layout, for each pair. Passing the edit texts
     * of two pairs in swapped order compiles, since all four share a type, as do the four layouts.
     */
    public RegistrationFormBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText emailEditText,
            @NonNull TextInputLayout emailInput,
            @NonNull AppCompatEditText firstNameEditText,
            @NonNull TextInputLayout firstNameInput,
            @NonNull AppCompatEditText lastNameEditText,
            @NonNull TextInputLayout lastNameInput,
            @NonNull AppCompatEditText passwordEditText,
            @NonNull TextInputLayout passwordInput) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailInput = emailInput;
        this.firstNameEditText = firstNameEditText;
        this.firstNameInput = firstNameInput;
        this.lastNameEditText = lastNameEditText;
        this.lastNameInput = lastNameInput;
        this.passwordEditText = passwordEditText;
        this.passwordInput = passwordInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
