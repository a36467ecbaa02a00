package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout whose root is a FrameLayout; every field is set once in the
 * constructor and never reassigned.
 */
public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView4;

    @NonNull
    public final RegistrationFormBinding clFormLayout;

    @NonNull
    public final ImageView ivFull;

    /**
     * Typed as ButtonPressableView, so pressed-state handling comes from that class and not from a
     * plain button.
     */
    @NonNull
    public final ButtonPressableView mbRegSubmitButton;

    @NonNull
    public final FullScreenProgress mpProgress;

    @NonNull
    public final AppCompatTextView forgotText;

    @NonNull
    public final AppCompatButton tvOpenForm;

    @NonNull
    public final AppCompatTextView signInText;

    /**
     * Arguments must be passed in declaration order; several share a type, so a swapped pair still
     * compiles but wires the wrong view.
     */
    public ButtonProgressBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView appCompatImageView4,
            @NonNull RegistrationFormBinding clFormLayout, @NonNull ImageView ivFull,
            @NonNull ButtonPressableView mbRegSubmitButton, @NonNull FullScreenProgress mpProgress,
            @NonNull AppCompatTextView forgotText, @NonNull AppCompatButton tvOpenForm,
            @NonNull AppCompatTextView signInText) {
        this.rootView = rootView;
        this.appCompatImageView4 = appCompatImageView4;
        this.clFormLayout = clFormLayout;
        this.ivFull = ivFull;
        this.mbRegSubmitButton = mbRegSubmitButton;
        this.mpProgress = mpProgress;
        this.forgotText = forgotText;
        this.tvOpenForm = tvOpenForm;
        this.signInText = signInText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the FrameLayout passed in, typed as View to satisfy ViewBinding.
        return rootView;
    }
}
