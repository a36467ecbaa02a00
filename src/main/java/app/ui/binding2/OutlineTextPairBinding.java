/*
 * Binds the outline_text_pair layout, whose ConstraintLayout root holds a prize image, a ticket
 * image and an outline text view. Both inflate methods end in bind. bind resolves each child by id
 * and either returns a binding with all fields set or throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class OutlineTextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView prizeImage;

    @NonNull
    public final ImageView ticketImage;

    @NonNull
    public final OutlineTextView timesWon;

    /**
     * rootView is the third argument here, after the two images, not the first. prizeImage and
     * ticketImage share the ImageView type, so swapping them would compile and store the wrong
     * images.
     */
    public OutlineTextPairBinding(
            @NonNull ImageView prizeImage,
            @NonNull ImageView ticketImage,
            @NonNull ConstraintLayout rootView,
            @NonNull OutlineTextView timesWon
    ) {
        this.rootView = rootView;
        this.prizeImage = prizeImage;
        this.ticketImage = ticketImage;
        this.timesWon = timesWon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static OutlineTextPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutlineTextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true and parent is null, addView on the next lines throws, so
        // callers that attach must pass a parent.
        View root = inflater.inflate(R.layout.outline_text_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutlineTextPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.prizeImage;
            ImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
            if (prizeImage == null) {
                break missingId;
            }

            id = R.id.ticketImage;
            ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
            if (ticketImage == null) {
                break missingId;
            }

            id = R.id.timesWon;
            OutlineTextView timesWon = ViewBindings.findChildViewById(rootView, id);
            if (timesWon == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so binding a root of any other type
            // throws ClassCastException.
            return new OutlineTextPairBinding(prizeImage, ticketImage, (ConstraintLayout) rootView, timesWon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
