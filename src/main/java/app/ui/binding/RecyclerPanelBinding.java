package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with a title, icon, button, container frame and list.
 */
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

    /**
     * leftButton and rightButton are accepted but not stored, so no field exposes them; only the
     * single button is kept.
     */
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
}
