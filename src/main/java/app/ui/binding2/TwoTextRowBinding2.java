package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a row of two text views inside a LinearLayout root.
 */
public final class TwoTextRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView lvRowItemTextField;

    @NonNull
    public final AppCompatTextView lvRowItemTextValue;

    /**
     * Both text arguments share a type; swapping field and value still compiles but shows each
     * text in the other view.
     */
    public TwoTextRowBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView lvRowItemTextField,
            @NonNull AppCompatTextView lvRowItemTextValue) {
        this.rootView = rootView;
        this.lvRowItemTextField = lvRowItemTextField;
        this.lvRowItemTextValue = lvRowItemTextValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
