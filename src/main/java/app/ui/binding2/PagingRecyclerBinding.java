package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.util.recycler.PagingRecycler;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; both fields are final and set only in the constructor.
 */
public final class PagingRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final PagingRecycler inventoryRecycler;

    public PagingRecyclerBinding(
            @NonNull FrameLayout rootView,
            @NonNull PagingRecycler inventoryRecycler
    ) {
        this.rootView = rootView;
        this.inventoryRecycler = inventoryRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
