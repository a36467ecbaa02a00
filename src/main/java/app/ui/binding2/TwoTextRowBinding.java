package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the label and value views of one row layout; both are final and set only in the
 * constructor.
 */
public final class TwoTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Label comes before value; both are AppCompatTextView, so swapping them compiles.
     */
    public TwoTextRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
