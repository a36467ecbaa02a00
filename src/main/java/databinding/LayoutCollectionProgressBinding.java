/*
 * Holds typed references to the views of layout_collection_progress: a FrameLayout root, a
 * RoundedRectangleWithGradient and a TextView. bind resolves the two children in that order and
 * throws on the first absent one, while the inflate overloads create the view tree and hand its
 * root to bind. Unlike the private constructors of the other bindings here, this constructor is
 * public, so a caller can assemble an instance from views it already holds without any id lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

/**
 * Binding for layout_collection_progress: collectionProgressBar, collectionProgressText.
 */
public final class LayoutCollectionProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedRectangleWithGradient collectionProgressBar;

    @NonNull
    public final TextView collectionProgressText;

    public LayoutCollectionProgressBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedRectangleWithGradient collectionProgressBar,
            @NonNull TextView collectionProgressText) {
        this.rootView = rootView;
        this.collectionProgressBar = collectionProgressBar;
        this.collectionProgressText = collectionProgressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCollectionProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCollectionProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_collection_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCollectionProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.collectionProgressBar;
            // findChildViewById searches below rootView, not rootView itself, and its result is
            // cast to the declared type at assignment. A view with this id but of another class
            // therefore throws ClassCastException instead of returning null.
            RoundedRectangleWithGradient collectionProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (collectionProgressBar == null) {
                break missingId;
            }

            id = R.id.collectionProgressText;
            TextView collectionProgressText = ViewBindings.findChildViewById(rootView, id);
            if (collectionProgressText == null) {
                break missingId;
            }

            return new LayoutCollectionProgressBinding((FrameLayout) rootView, collectionProgressBar,
                    collectionProgressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
