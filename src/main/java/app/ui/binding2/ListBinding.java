package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list layout: an outer LinearLayout, an inner listContainer, two icons and a
 * RecyclerView.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootView and listContainer are both LinearLayout; passing them swapped compiles but makes
     * getRoot return the inner container.
     */
    public ListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout listContainer,
            @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
