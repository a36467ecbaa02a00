/*
 * Wraps a FrameLayout root containing a paging recycler and exposes it through ViewBinding. bind
 * is the only factory: it looks up inventoryRecycler by id under the given root and returns a
 * binding. When the view is absent it throws a NullPointerException naming the id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.util.recycler.PagingRecycler;

import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static PagingRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inventoryRecycler;
            PagingRecycler inventoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (inventoryRecycler == null) {
                break missingId;
            }

            // The cast assumes the root passed to bind is a FrameLayout; any other root type
            // throws ClassCastException.
            return new PagingRecyclerBinding((FrameLayout) rootView, inventoryRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
