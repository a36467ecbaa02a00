/*
 * Binding for recycler_panel, a LinearLayout root with image buttons, a container frame, an icon,
 * an outlined title and a RecyclerView. inflate creates the layout and hands it to bind, which
 * resolves seven IDs in turn and throws on the first one absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final OutlineTextView titleView;

    public RecyclerPanelBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageButton leftButton, @NonNull FrameLayout container,
        @NonNull ImageView icon, @NonNull AppCompatImageButton button,
        @NonNull OutlineTextView titleView, @NonNull AppCompatImageButton rightButton,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.button = button;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Parentless inflate: the root stays detached and gets no layout params from a container.
     */
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent shapes layout params during inflation, but the view is attached only by the explicit
     * addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run leftButton, rightButton, container, button, icon, recyclerView, titleView; with
     * icon and titleView both missing, only icon is reported.
     */
    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, once a break leaves the labelled block, it holds
        // the ID of the view not found.
        int id;
        missingId: {
            id = R.id.leftButton;
            AppCompatImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            AppCompatImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.button;
            AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            OutlineTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Every lookup succeeded by now; rootView must still be a LinearLayout, or this cast
            // throws ClassCastException.
            return new RecyclerPanelBinding((LinearLayout) rootView, leftButton, container, icon, button, titleView, rightButton, recyclerView);
        }
        // getResourceName turns the ID into its package:type/entry name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
