package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView;
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;
import com.synorio.norbevex.util.view.TagsGroupFlow;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; all fields are final and assigned only in the
 * constructor.
 */
public final class PrizeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Group group;

    @NonNull
    public final InfiniteCircularProgressView progress;

    @NonNull
    public final PrizeListPagingRecycler recycler;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final EditText searchInput2;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TagsGroupFlow tfg;

    /**
     * Parameter order is not the field order, and four TextView parameters share a type, so a
     * misordered call still compiles.
     */
    public PrizeListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView countText,
            @NonNull ImageView searchIcon,
            @NonNull EditText searchInput2,
            @NonNull TextView emptyText,
            @NonNull Group group,
            @NonNull TextView textView,
            @NonNull InfiniteCircularProgressView progress,
            @NonNull PrizeListPagingRecycler recycler,
            @NonNull TagsGroupFlow tfg,
            @NonNull TextView textView12
    ) {
        this.rootView = rootView;
        this.countText = countText;
        this.searchIcon = searchIcon;
        this.searchInput2 = searchInput2;
        this.emptyText = emptyText;
        this.group = group;
        this.textView = textView;
        this.progress = progress;
        this.recycler = recycler;
        this.tfg = tfg;
        this.textView12 = textView12;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrizeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.progress;
            InfiniteCircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler;
            PrizeListPagingRecycler recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchInput2;
            EditText searchInput2 = ViewBindings.findChildViewById(rootView, id);
            if (searchInput2 == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.tfg;
            TagsGroupFlow tfg = ViewBindings.findChildViewById(rootView, id);
            if (tfg == null) {
                break missingId;
            }

            return new PrizeListBinding((ConstraintLayout) rootView, countText, searchIcon, searchInput2, emptyText, group, textView, progress, recycler, tfg, textView12);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
