/*
 * Holds the switch layout's root frame and its two image views, all set once by the constructor
 * and never changed.
 */
package l6;

import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_saga_switch_view: the sliding toggle over its track.
 */
public final class SagaSwitchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView toggle;

    @NonNull
    public final ImageView track;

    public SagaSwitchBinding(@NonNull FrameLayout rootView, @NonNull ImageView toggle,
            @NonNull ImageView track) {
        this.rootView = rootView;
        this.toggle = toggle;
        this.track = track;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The root stays private and is reached only through getRoot, the one method ViewBinding
        // asks for.
        return rootView;
    }
}
