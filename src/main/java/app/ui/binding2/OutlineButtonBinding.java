/*
 * Holds a ConstraintLayout root, an outlined text view, two price text views and a pressable view
 * as final fields set by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class OutlineButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineTextView content;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceSecond;

    /**
     * The field named view holds a ButtonPressableView and is stored separately from rootView.
     */
    @NonNull
    public final ButtonPressableView view;

    public OutlineButtonBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineTextView content,
            @NonNull TextView tvPrice, @NonNull TextView tvPriceSecond, @NonNull ButtonPressableView view) {
        // tvPrice and tvPriceSecond share the TextView type, so only their argument position tells
        // them apart, and swapping them still compiles.
        this.rootView = rootView;
        this.content = content;
        this.tvPrice = tvPrice;
        this.tvPriceSecond = tvPriceSecond;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
