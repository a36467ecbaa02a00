/*
 * Gives typed access to the eight views of the collection_completed layout: beam images, an icon,
 * title images and the reward texts. Callers either inflate the layout through inflate or wrap a
 * view they already have through bind. Both paths end in bind, which finds every view by ID and
 * constructs the binding only when none is absent. A missing view becomes a NullPointerException
 * that carries the view's resource name. The fields are final and public, so a binding's views
 * stay the same objects for its whole life.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for collection_completed: bigBeamsImageView, collectionCompletedAwesomeTitle, collectionCompletedDescriptionImage, collectionCompletedIcon, collectionCompletedReceiveAmount, collectionCompletedReceiveTitle, collectionCompletedTitle, smallBeamsImageView.
 */
public final class CollectionCompletedBinding implements ViewBinding {
    /**
     * Holds the root view. getRoot exposes it as a ConstraintLayout, the same type that bind casts
     * the inflated view to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bigBeamsImageView;

    @NonNull
    public final AppCompatTextView collectionCompletedAwesomeTitle;

    @NonNull
    public final ImageView collectionCompletedDescriptionImage;

    @NonNull
    public final ImageView collectionCompletedIcon;

    @NonNull
    public final AppCompatTextView collectionCompletedReceiveAmount;

    @NonNull
    public final AppCompatTextView collectionCompletedReceiveTitle;

    @NonNull
    public final ImageView collectionCompletedTitle;

    @NonNull
    public final ImageView smallBeamsImageView;

    /**
     * The constructor is public, so code can build a binding from views it found itself. bind is
     * the path that checks each view first.
     */
    public CollectionCompletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bigBeamsImageView,
            @NonNull AppCompatTextView collectionCompletedAwesomeTitle,
            @NonNull ImageView collectionCompletedDescriptionImage,
            @NonNull ImageView collectionCompletedIcon,
            @NonNull AppCompatTextView collectionCompletedReceiveAmount,
            @NonNull AppCompatTextView collectionCompletedReceiveTitle,
            @NonNull ImageView collectionCompletedTitle,
            @NonNull ImageView smallBeamsImageView) {
        this.rootView = rootView;
        this.bigBeamsImageView = bigBeamsImageView;
        this.collectionCompletedAwesomeTitle = collectionCompletedAwesomeTitle;
        this.collectionCompletedDescriptionImage = collectionCompletedDescriptionImage;
        this.collectionCompletedIcon = collectionCompletedIcon;
        this.collectionCompletedReceiveAmount = collectionCompletedReceiveAmount;
        this.collectionCompletedReceiveTitle = collectionCompletedReceiveTitle;
        this.collectionCompletedTitle = collectionCompletedTitle;
        this.smallBeamsImageView = smallBeamsImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller decides where the root goes, for example as
        // a dialog's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while asking inflate not to attach keeps the parent's layout params
        // on the root and still returns the root itself. Attaching is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.collection_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollectionCompletedBinding bind(@NonNull View rootView) {
        // Each assignment to id comes just before its lookup, so on failure id names the view that
        // was not found.
        int id;
        // A labelled block gives one exit for all eight lookups. Any null breaks straight to the
        // throw, and later lookups are skipped.
        missingId: {
            id = R.id.bigBeamsImageView;
            // findChildViewById looks among the views under rootView, not at rootView itself, so a
            // view's ID must sit on a descendant.
            ImageView bigBeamsImageView = ViewBindings.findChildViewById(rootView, id);
            if (bigBeamsImageView == null) {
                break missingId;
            }

            id = R.id.collectionCompletedAwesomeTitle;
            AppCompatTextView collectionCompletedAwesomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (collectionCompletedAwesomeTitle == null) {
                break missingId;
            }

            id = R.id.collectionCompletedDescriptionImage;
            ImageView collectionCompletedDescriptionImage = ViewBindings.findChildViewById(rootView, id);
            if (collectionCompletedDescriptionImage == null) {
                break missingId;
            }

            id = R.id.collectionCompletedIcon;
            ImageView collectionCompletedIcon = ViewBindings.findChildViewById(rootView, id);
            if (collectionCompletedIcon == null) {
                break missingId;
            }

            id = R.id.collectionCompletedReceiveAmount;
            AppCompatTextView collectionCompletedReceiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (collectionCompletedReceiveAmount == null) {
                break missingId;
            }

            id = R.id.collectionCompletedReceiveTitle;
            AppCompatTextView collectionCompletedReceiveTitle = ViewBindings.findChildViewById(rootView, id);
            if (collectionCompletedReceiveTitle == null) {
                break missingId;
            }

            id = R.id.collectionCompletedTitle;
            ImageView collectionCompletedTitle = ViewBindings.findChildViewById(rootView, id);
            if (collectionCompletedTitle == null) {
                break missingId;
            }

            id = R.id.smallBeamsImageView;
            ImageView smallBeamsImageView = ViewBindings.findChildViewById(rootView, id);
            if (smallBeamsImageView == null) {
                break missingId;
            }

            // Reached only once all eight views are non-null. This is why the fields can be marked
            // @NonNull.
            return new CollectionCompletedBinding((ConstraintLayout) rootView, bigBeamsImageView, collectionCompletedAwesomeTitle, collectionCompletedDescriptionImage, collectionCompletedIcon, collectionCompletedReceiveAmount, collectionCompletedReceiveTitle, collectionCompletedTitle, smallBeamsImageView);
        }
        // Turns the numeric ID into its resource name for the message, for example one ending in
        // "id/collectionCompletedIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
