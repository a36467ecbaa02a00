/*
 * Holds the root FrameLayout and the two image views of the saga machine avatar layout, returning
 * the root from getRoot as ViewBinding requires. It is built only through its constructor, from
 * views the caller has already found.
 */
package y4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_saga_machine_avatar: the avatar image over its background image.
 */
public final class SagaMachineAvatarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView background;

    public SagaMachineAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView background) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.background = background;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
