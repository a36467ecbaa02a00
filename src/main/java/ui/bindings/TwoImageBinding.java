package ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * References for a layout with images around a middle column.
 */
public final class TwoImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout middleColumn;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView startImage;
    @NonNull
    public final ImageView endImage;

    /**
     * Unlike the others, root is not the first argument here; images come first, then root, then
     * middleColumn.
     */
    public TwoImageBinding(@NonNull ImageView startImage, @NonNull ImageView endImage, @NonNull LinearLayout root, @NonNull LinearLayout middleColumn) {
        this.root = root;
        this.startImage = startImage;
        this.middleColumn = middleColumn;
        this.endImage = endImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
