/*
 * Wraps the dialog_blocking layout, whose root is a FrameLayout, for the code that shows it.
 * inflate() builds the view tree from the layout and hands its root to bind(), which wraps that
 * root without looking up any child view.
 */
package com.synorio.norbevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.R;

/**
 * Binding for dialog_blocking: the root view only.
 */
public final class DialogBlockingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public DialogBlockingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. Attaching is left to the
        // next step, so the root is added once and only on request.
        View root = inflater.inflate(R.layout.dialog_blocking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails this cast with ClassCastException.
        return new DialogBlockingBinding((FrameLayout) rootView);
    }
}
