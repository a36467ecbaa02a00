/*
 * Holds references to a card layout: a ConstraintLayout root containing background and icon
 * images, a rounded gradient frame, an outlined title, a subtitle, and left and right arrow
 * images. The class has only a constructor and getRoot. The caller must find all seven children
 * and pass them in, and the binding exposes them as typed final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

public final class GradientCardBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RoundedRectangleWithGradient gradientFrame;
    @NonNull
    public final OutlineTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final ImageView rightArrow;
    /**
     * Four parameters are ImageView (backgroundImage, iconImage, leftArrow, rightArrow), so
     * passing them in the wrong order compiles without error and only shows up as views wired to
     * the wrong roles.
     */
    public GradientCardBinding3(@NonNull final ConstraintLayout rootLayout,
             @NonNull final ImageView backgroundImage,
             @NonNull final ImageView iconImage,
             @NonNull final RoundedRectangleWithGradient gradientFrame,
             @NonNull final OutlineTextView titleText,
             @NonNull final AppCompatTextView subtitleText,
             @NonNull final ImageView leftArrow,
             @NonNull final ImageView rightArrow) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.gradientFrame = gradientFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
