/*
 * Binds a list layout whose root LinearLayout carries its own id, exposing that root under two
 * field names next to four child views found by id. bind looks up bottomSheetPeekView,
 * bottomSheetArrow, iconRight and bottomSheetRecycler in that order and stops at the first one not
 * found with a NullPointerException naming its id. Otherwise it casts the root to LinearLayout and
 * builds the binding. MainScreenBinding calls this bind for its included layout, so a view absent
 * here surfaces while the main screen is being bound.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list layout: an outer LinearLayout, an inner bottomSheetPeekView, two icons and a
 * RecyclerView.
 */
public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The root itself, which carries the id bottomSheetRoot.
     */
    @NonNull
    public final LinearLayout bottomSheetRoot;

    @NonNull
    public final LinearLayout bottomSheetPeekView;

    @NonNull
    public final AppCompatImageView bottomSheetArrow;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final RecyclerView bottomSheetRecycler;

    /**
     * rootView and bottomSheetPeekView are both LinearLayout; passing them swapped compiles but makes
     * getRoot return the inner container.
     */
    public ListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheetPeekView,
            @NonNull AppCompatImageView bottomSheetArrow,
            @NonNull AppCompatImageView iconRight,
            @NonNull RecyclerView bottomSheetRecycler) {
        this.rootView = rootView;
        // Both fields point to the same object, so bottomSheetRoot == rootView holds for every
        // instance built by this constructor.
        this.bottomSheetRoot = rootView;
        this.bottomSheetPeekView = bottomSheetPeekView;
        this.bottomSheetArrow = bottomSheetArrow;
        this.iconRight = iconRight;
        this.bottomSheetRecycler = bottomSheetRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception after the block can name the view
        // that was absent.
        int id;
        missingId: {
            id = R.id.bottomSheetPeekView;
            LinearLayout bottomSheetPeekView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetPeekView == null) {
                break missingId;
            }

            id = R.id.bottomSheetArrow;
            AppCompatImageView bottomSheetArrow = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetArrow == null) {
                break missingId;
            }

            id = R.id.iconRight;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.bottomSheetRecycler;
            RecyclerView bottomSheetRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetRecycler == null) {
                break missingId;
            }

            // The cast needs the passed view to be a LinearLayout; with another view type this
            // throws ClassCastException instead of the missing-view error.
            return new ListBinding((LinearLayout) rootView, bottomSheetPeekView, bottomSheetArrow, iconRight, bottomSheetRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
