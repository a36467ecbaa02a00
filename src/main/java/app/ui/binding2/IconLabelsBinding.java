package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding with an icon, an image and three labels under a constraint layout root.
 */
public final class IconLabelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final ImageView image;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView label3;

    /**
     * The root comes last here rather than first, and the images and labels are grouped by type.
     * Callers must follow this order exactly.
     */
    public IconLabelsBinding(@NonNull ImageView icon, @NonNull ImageView image,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3, @NonNull ConstraintLayout root) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.image = image;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
