/*
 * Turns the layout_queue_drawer view tree into a typed holder of seventeen children plus the root.
 * inflate creates the tree from the layout resource and always ends in bind; bind can also be
 * called on a tree inflated elsewhere. bind looks the children up one by one, in the order the
 * fields are declared, and either returns a complete binding or throws, so a caller never receives
 * one with a view left out. Because the constructor is private, bind is the only way to get an
 * instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.util.view.AvatarView;

/**
 * Binding for layout_queue_drawer (QueueDrawerLayout): the current player, the queue list and the
 * watchers list of a machine, and the collapse button.
 */
public final class LayoutQueueDrawerBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, whose return type is narrowed to FrameLayout so callers
     * need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView inlineBody;

    @NonNull
    public final ImageView queueDropShadow;

    @NonNull
    public final ImageView machineInlineIcon;

    @NonNull
    public final TextView machineInlineTitle;

    @NonNull
    public final TextView machineInlineCount;

    @NonNull
    public final AvatarView playerAvatar;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final ImageView levelStar;

    @NonNull
    public final TextView levelCount;

    @NonNull
    public final RecyclerView inlineRecycler;

    @NonNull
    public final ImageView queueDrawerDivider;

    @NonNull
    public final ImageView watchersQueueDropShadow;

    @NonNull
    public final ImageView machineWatcherIcon;

    @NonNull
    public final TextView watcherTitle;

    @NonNull
    public final TextView countView;

    @NonNull
    public final RecyclerView watcherRecycler;

    @NonNull
    public final ImageView buttonCollapse;

    /**
     * Reached only from bind, which has already found every argument before calling it.
     */
    private LayoutQueueDrawerBinding(@NonNull FrameLayout rootView, @NonNull ImageView inlineBody, @NonNull ImageView queueDropShadow, @NonNull ImageView machineInlineIcon, @NonNull TextView machineInlineTitle, @NonNull TextView machineInlineCount, @NonNull AvatarView playerAvatar, @NonNull TextView playerName, @NonNull ImageView levelStar, @NonNull TextView levelCount, @NonNull RecyclerView inlineRecycler, @NonNull ImageView queueDrawerDivider, @NonNull ImageView watchersQueueDropShadow, @NonNull ImageView machineWatcherIcon, @NonNull TextView watcherTitle, @NonNull TextView countView, @NonNull RecyclerView watcherRecycler, @NonNull ImageView buttonCollapse) {
        this.rootView = rootView;
        this.inlineBody = inlineBody;
        this.queueDropShadow = queueDropShadow;
        this.machineInlineIcon = machineInlineIcon;
        this.machineInlineTitle = machineInlineTitle;
        this.machineInlineCount = machineInlineCount;
        this.playerAvatar = playerAvatar;
        this.playerName = playerName;
        this.levelStar = levelStar;
        this.levelCount = levelCount;
        this.inlineRecycler = inlineRecycler;
        this.queueDrawerDivider = queueDrawerDivider;
        this.watchersQueueDropShadow = watchersQueueDropShadow;
        this.machineWatcherIcon = machineWatcherIcon;
        this.watcherTitle = watcherTitle;
        this.countView = countView;
        this.watcherRecycler = watcherRecycler;
        this.buttonCollapse = buttonCollapse;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQueueDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes get no parent
        // params until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQueueDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than parent; with true it would return parent and bind would search the wrong
        // view. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_queue_drawer, parent, false);
        // Attaching needs a non-null parent; the one-argument overload passes null together with
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQueueDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below; only
        // the return inside the block leaves the method normally.
        missingId: {
            // Lookups run in field order and stop at the first miss: if machineInlineTitle is
            // absent, the three views before it are found, id ends as R.id.machineInlineTitle and
            // the rest are never searched.
            id = R.id.inlineBody;
            ImageView inlineBody = ViewBindings.findChildViewById(rootView, id);
            if (inlineBody == null) {
                break missingId;
            }

            id = R.id.queueDropShadow;
            ImageView queueDropShadow = ViewBindings.findChildViewById(rootView, id);
            if (queueDropShadow == null) {
                break missingId;
            }

            id = R.id.machineInlineIcon;
            ImageView machineInlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (machineInlineIcon == null) {
                break missingId;
            }

            id = R.id.machineInlineTitle;
            TextView machineInlineTitle = ViewBindings.findChildViewById(rootView, id);
            if (machineInlineTitle == null) {
                break missingId;
            }

            id = R.id.machineInlineCount;
            TextView machineInlineCount = ViewBindings.findChildViewById(rootView, id);
            if (machineInlineCount == null) {
                break missingId;
            }

            id = R.id.playerAvatar;
            // findChildViewById is generic in its return type, so the result is cast to AvatarView
            // on assignment; a view with this id but of another class fails with
            // ClassCastException, not with the missing-view error.
            AvatarView playerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (playerAvatar == null) {
                break missingId;
            }

            id = R.id.playerName;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.levelStar;
            ImageView levelStar = ViewBindings.findChildViewById(rootView, id);
            if (levelStar == null) {
                break missingId;
            }

            id = R.id.levelCount;
            TextView levelCount = ViewBindings.findChildViewById(rootView, id);
            if (levelCount == null) {
                break missingId;
            }

            id = R.id.inlineRecycler;
            // bind sets no adapter or layout manager on either RecyclerView; it only finds them.
            RecyclerView inlineRecycler = ViewBindings.findChildViewById(rootView, id);
            if (inlineRecycler == null) {
                break missingId;
            }

            id = R.id.queueDrawerDivider;
            ImageView queueDrawerDivider = ViewBindings.findChildViewById(rootView, id);
            if (queueDrawerDivider == null) {
                break missingId;
            }

            id = R.id.watchersQueueDropShadow;
            ImageView watchersQueueDropShadow = ViewBindings.findChildViewById(rootView, id);
            if (watchersQueueDropShadow == null) {
                break missingId;
            }

            id = R.id.machineWatcherIcon;
            ImageView machineWatcherIcon = ViewBindings.findChildViewById(rootView, id);
            if (machineWatcherIcon == null) {
                break missingId;
            }

            id = R.id.watcherTitle;
            TextView watcherTitle = ViewBindings.findChildViewById(rootView, id);
            if (watcherTitle == null) {
                break missingId;
            }

            id = R.id.countView;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.watcherRecycler;
            RecyclerView watcherRecycler = ViewBindings.findChildViewById(rootView, id);
            if (watcherRecycler == null) {
                break missingId;
            }

            id = R.id.buttonCollapse;
            ImageView buttonCollapse = ViewBindings.findChildViewById(rootView, id);
            if (buttonCollapse == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast and the rootView field; a root of
            // another class fails here only after all seventeen lookups have succeeded.
            return new LayoutQueueDrawerBinding((FrameLayout) rootView, inlineBody, queueDropShadow, machineInlineIcon, machineInlineTitle, machineInlineCount, playerAvatar, playerName, levelStar, levelCount, inlineRecycler, queueDrawerDivider, watchersQueueDropShadow, machineWatcherIcon, watcherTitle, countView, watcherRecycler, buttonCollapse);
        }
        // getResourceName turns the failing id into its full package:type/entry name, so the
        // message names the exact view; it is thrown as a NullPointerException to match the null
        // lookup that caused it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
