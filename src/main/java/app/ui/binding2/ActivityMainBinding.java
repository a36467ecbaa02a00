/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * lookups. inflate creates the layout and passes its root to bind. bind finds each required child
 * by id, wraps the frameDualView child in its own LayoutGarteRiaBlockBinding, and then builds the
 * holder. The first id that is absent makes bind throw, naming that id. The root serves as both
 * rootView and drawer.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;
import com.synorio.norbevex.profile.impl.views.ProfileView;
import com.synorio.norbevex.ui.main.drawers.QueueDrawerLayout;
import com.synorio.norbevex.util.NoisyDrawerLayout;
import com.synorio.norbevex.util.view.toolbar.ToolbarView;

import tooltip.TooltipView;

/**
 * Binding for activity_main: the drawer root (id drawer), the toolbar, the nav host, the keys FTUE
 * block, the tooltip, the loading overlay and the two end drawers.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the same object as drawer, and getRoot returns it.
     */
    @NonNull
    private final NoisyDrawerLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final NoisyDrawerLayout drawer;

    /**
     * This is a binding of the included block, not a plain view; bind builds it from the
     * frameDualView child.
     */
    @NonNull
    public final LayoutGarteRiaBlockBinding frameDualView;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final ProfileView profileView;

    @NonNull
    public final QueueDrawerLayout queueDrawer;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final TooltipView tooltipView;

    /**
     * Takes views that have already been found; bind is the path that checks each one is present.
     */
    public ActivityMainBinding(@NonNull NoisyDrawerLayout rootView, @NonNull FrameLayout content,
            @NonNull NoisyDrawerLayout drawer, @NonNull LayoutGarteRiaBlockBinding frameDualView,
            @NonNull FrameLayout loadingOverlay, @NonNull FragmentContainerView navHostFragment,
            @NonNull ProfileView profileView, @NonNull QueueDrawerLayout queueDrawer,
            @NonNull ToolbarView toolbar, @NonNull TooltipView tooltipView) {
        this.rootView = rootView;
        this.content = content;
        this.drawer = drawer;
        this.frameDualView = frameDualView;
        this.loadingOverlay = loadingOverlay;
        this.navHostFragment = navHostFragment;
        this.profileView = profileView;
        this.queueDrawer = queueDrawer;
        this.toolbar = toolbar;
        this.tooltipView = tooltipView;
    }

    @Override
    @NonNull
    public NoisyDrawerLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but the view is not attached during inflation; it is
        // added afterwards only when asked. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so after a break the message below names the view
        // that was absent.
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The drawer is the root itself. findChildViewById searches only below the root, so
            // the drawer is taken by a cast instead, which throws ClassCastException if the
            // layout's root is another type.
            NoisyDrawerLayout drawer = (NoisyDrawerLayout) rootView;

            id = R.id.frameDualView;
            View frameDualView = ViewBindings.findChildViewById(rootView, id);
            if (frameDualView == null) {
                break missingId;
            }
            // The children of the included block are resolved by LayoutGarteRiaBlockBinding.bind,
            // not by the lookups in this method.
            LayoutGarteRiaBlockBinding frameDualViewBinding = LayoutGarteRiaBlockBinding.bind(frameDualView);

            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.profileView;
            ProfileView profileView = ViewBindings.findChildViewById(rootView, id);
            if (profileView == null) {
                break missingId;
            }

            id = R.id.queueDrawer;
            QueueDrawerLayout queueDrawer = ViewBindings.findChildViewById(rootView, id);
            if (queueDrawer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tooltipView;
            TooltipView tooltipView = ViewBindings.findChildViewById(rootView, id);
            if (tooltipView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view.
            return new ActivityMainBinding((NoisyDrawerLayout) rootView, content, drawer,
                    frameDualViewBinding, loadingOverlay, navHostFragment, profileView, queueDrawer,
                    toolbar, tooltipView);
        }
        // Reached only through a break. getResourceName turns the numeric id into
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
