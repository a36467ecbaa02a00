package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.ui.main.profile.view.OutlinedButton;

import androidx.viewbinding.ViewBinding;

/**
 * View binding over a constraint layout with an image, four outlined buttons and a label.
 */
public final class ProfileMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final OutlinedButton firstButton;
    @NonNull
    public final OutlinedButton secondButton;
    @NonNull
    public final OutlinedButton thirdButton;
    @NonNull
    public final OutlinedButton fourthButton;
    @NonNull
    public final AppCompatTextView label;

    /**
     * Argument order matters: the four buttons share one type, so swapping two of them still
     * compiles but binds the wrong view.
     */
    public ProfileMenuBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
                               @NonNull OutlinedButton firstButton, @NonNull OutlinedButton secondButton,
                               @NonNull OutlinedButton thirdButton, @NonNull OutlinedButton fourthButton,
                               @NonNull AppCompatTextView label) {
        this.root = root;
        this.image = image;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.label = label;
    }

    /**
     * Returns the layout root, which is the view to attach or set as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
