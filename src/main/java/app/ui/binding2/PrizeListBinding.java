package app.ui.binding2;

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
}
