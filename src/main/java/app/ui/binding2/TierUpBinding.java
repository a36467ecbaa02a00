package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.util.view.TierUpView;

/**
 * Binding whose only child reference is a TierUpView inside a FrameLayout root.
 */
public final class TierUpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TierUpView tierView;

    public TierUpBinding(@NonNull FrameLayout rootView,
            @NonNull TierUpView tierView) {
        this.rootView = rootView;
        this.tierView = tierView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
