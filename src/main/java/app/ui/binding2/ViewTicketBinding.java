/*
 * Wraps the view_ticket layout with typed references to its two child views. inflate builds the
 * layout from its resource and hands the root to bind. bind looks up the ticket-count text view
 * and the image by id and stores them with the root. Binding fails with a NullPointerException
 * that names the first id not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for view_ticket: animatedTicketCount, image.
 */
public final class ViewTicketBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView animatedTicketCount;

    @NonNull
    public final ImageView image;

    public ViewTicketBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView animatedTicketCount,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.animatedTicketCount = animatedTicketCount;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached so that the binding does the attaching itself;
        // when attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.view_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTicketBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to the shared error path, where id still
        // holds the id that was looked up last; a layout without an image view leaves id at
        // R.id.image, and that name goes into the message.
        missingId: {
            id = R.id.animatedTicketCount;
            AppCompatTextView animatedTicketCount = ViewBindings.findChildViewById(rootView, id);
            if (animatedTicketCount == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view tree whose root is of another
            // type throws ClassCastException.
            return new ViewTicketBinding((FrameLayout) rootView, animatedTicketCount, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
