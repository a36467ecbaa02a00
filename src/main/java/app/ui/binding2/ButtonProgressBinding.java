/*
 * Groups the views of a FrameLayout-rooted screen into final fields that the public constructor
 * fills once. One member, form, is itself a RegistrationFormBinding rather than a view, so the
 * form's controls are reached through it and not through fields here. No inflate or bind method
 * exists in this class, so the caller must find every view and pass it in.
 */
package app.ui.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

/**
 * Binding for fragment_auth_with_email (AuthWithEmailFragment): background, e-mail form, logo, main
 * action button, progress, the forgot-password and sign-in links and the back button.
 */
public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final RegistrationFormBinding form;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ButtonPressableView actionButton;

    @NonNull
    public final FullScreenProgress progress;

    @NonNull
    public final AppCompatTextView forgotText;

    @NonNull
    public final AppCompatButton onBackButton;

    @NonNull
    public final AppCompatTextView signInText;

    public ButtonProgressBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView background,
            @NonNull RegistrationFormBinding form,
            @NonNull ImageView icon,
            @NonNull ButtonPressableView actionButton,
            @NonNull FullScreenProgress progress,
            @NonNull AppCompatTextView forgotText,
            @NonNull AppCompatButton onBackButton,
            @NonNull AppCompatTextView signInText) {
        // Values are stored in parameter order. forgotText and signInText share the
        // AppCompatTextView type and are separated only by onBackButton, so swapping them in a
        // call compiles and goes unnoticed until the wrong text view changes.
        this.rootView = rootView;
        this.background = background;
        this.form = form;
        this.icon = icon;
        this.actionButton = actionButton;
        this.progress = progress;
        this.forgotText = forgotText;
        this.onBackButton = onBackButton;
        this.signInText = signInText;
    }

    /**
     * Narrows the return type from View to FrameLayout, so callers get FrameLayout methods without
     * a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
