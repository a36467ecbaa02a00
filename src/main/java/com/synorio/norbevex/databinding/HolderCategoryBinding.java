/*
 * Binds the holder_category layout. bind() finds the title text view and the wishlist image under
 * the FrameLayout root and keeps them as public fields beside the root. Both inflate() overloads
 * end in bind(), so a layout missing either child fails there.
 */
package com.synorio.norbevex.databinding;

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
 * Binding for holder_category: categoryTitle, categoryWishlistImage.
 */
public final class HolderCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView categoryTitle;

    @NonNull
    public final ImageView categoryWishlistImage;

    public HolderCategoryBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView categoryTitle,
            @NonNull ImageView categoryWishlistImage) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.categoryWishlistImage = categoryWishlistImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCategoryBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the child that was not
        // found.
        int id;
        // The labeled block lets each failed lookup jump to the single error path below instead of
        // repeating it.
        missingId: {
            id = R.id.categoryTitle;
            AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.categoryWishlistImage;
            ImageView categoryWishlistImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryWishlistImage == null) {
                break missingId;
            }

            // This line is reached only when both children were found. The root must be a
            // FrameLayout or the cast throws.
            return new HolderCategoryBinding((FrameLayout) rootView, categoryTitle, categoryWishlistImage);
        }
        // For example, if the title is present but the image is not, id is
        // R.id.categoryWishlistImage, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
