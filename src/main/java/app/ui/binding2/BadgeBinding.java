package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Binding for a badge with a leading icon, a label and a trailing icon inside a FrameLayout.
 */
public final class BadgeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final OutlineTextView labelText;
    @NonNull
    public final AppCompatImageView trailingIcon;
    /**
     * The two icons share a type; the first is stored as iconImage and the second as trailingIcon.
     */
    public BadgeBinding(@NonNull final FrameLayout rootLayout,
             @NonNull final AppCompatImageView iconImage,
             @NonNull final OutlineTextView labelText,
             @NonNull final AppCompatImageView trailingIcon) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Returns the badge's FrameLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
