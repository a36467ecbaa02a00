/*
 * Pairs a LinearLayout root with its row title text view; both references are fixed at
 * construction, and getRoot hands back the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvRowTitle;

    public LinearTextBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvRowTitle) {
        this.rootView = rootView;
        this.tvRowTitle = tvRowTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
