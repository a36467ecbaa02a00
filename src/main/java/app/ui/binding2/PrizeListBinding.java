/*
 * Binds a ConstraintLayout screen for a searchable prize list. It holds count, empty and footer
 * texts, a constraint Group, a circular progress view, a paging recycler, a search icon, a search
 * input, a cancel text and a tag flow. bind is the only factory: it takes an already inflated
 * root, resolves ten children by id in a fixed order, and passes them to the constructor in a
 * different order. A returned binding has every field pointing at a found view. A missing view
 * ends in a NullPointerException before any binding exists.
 */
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
    public final PrizeListPagingRecycler searchRecycler;

    @NonNull
    public final ImageView searchIcon;

    /**
     * searchInput is typed as EditText, so the view with this id must be an EditText or a
     * subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView searchCancel;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TagsGroupFlow tagsGroup;

    public PrizeListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView countText,
            @NonNull ImageView searchIcon,
            @NonNull EditText searchInput,
            @NonNull TextView emptyText,
            @NonNull Group group,
            @NonNull TextView searchCancel,
            @NonNull InfiniteCircularProgressView progress,
            @NonNull PrizeListPagingRecycler searchRecycler,
            @NonNull TagsGroupFlow tagsGroup,
            @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.countText = countText;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.group = group;
        this.searchCancel = searchCancel;
        this.progress = progress;
        this.searchRecycler = searchRecycler;
        this.tagsGroup = tagsGroup;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrizeListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is countText, emptyText, group, progress, searchRecycler, searchIcon,
        // searchInput, searchCancel, footerText, tagsGroup. Since the block exits at the first
        // null, a layout lacking both progress and footerText reports progress.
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

            id = R.id.searchRecycler;
            PrizeListPagingRecycler searchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (searchRecycler == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchCancel;
            TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchCancel == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.tagsGroup;
            TagsGroupFlow tagsGroup = ViewBindings.findChildViewById(rootView, id);
            if (tagsGroup == null) {
                break missingId;
            }

            // Argument order follows the constructor, not the lookups: countText, searchIcon,
            // searchInput, emptyText, group, searchCancel, progress, searchRecycler, tagsGroup,
            // footerText. countText, emptyText, searchCancel and footerText are all TextView, so
            // reordering them would still compile.
            return new PrizeListBinding((ConstraintLayout) rootView, countText, searchIcon, searchInput, emptyText, group, searchCancel, progress, searchRecycler, tagsGroup, footerText);
        }
        // id still holds the value set just before the failing lookup, which is how the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
