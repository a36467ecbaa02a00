/*
 * Binds a LinearLayout root holding a middle column and two images. bind looks up middle_column,
 * start_image and end_image in that order, throws a NullPointerException naming the first one
 * missing, and casts the root to LinearLayout.
 */
package ui.bindings;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
     * Unlike the other bindings, the images come first and root is the third parameter. bind
     * passes them in that order even though it finds middleColumn first.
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

    @NonNull
    public static TwoImageBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up; after a break it identifies the
        // missing one.
        int id;
        missingId: {
            id = R.id.middle_column;
            LinearLayout middleColumn = ViewBindings.findChildViewById(rootView, id);
            if (middleColumn == null) {
                break missingId;
            }

            id = R.id.start_image;
            ImageView startImage = ViewBindings.findChildViewById(rootView, id);
            if (startImage == null) {
                break missingId;
            }

            id = R.id.end_image;
            ImageView endImage = ViewBindings.findChildViewById(rootView, id);
            if (endImage == null) {
                break missingId;
            }

            return new TwoImageBinding(startImage, endImage, (LinearLayout) rootView, middleColumn);
        }
        // Example: with middle_column and start_image present but end_image absent, id is
        // R.id.end_image here, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
