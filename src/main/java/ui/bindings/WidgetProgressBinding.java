package ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.badge_counter.BadgeView;
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetProgress;

/**
 * References for the widget progress layout, combining a progress widget, a badge and a count text
 * under a LinearLayout root.
 */
public final class WidgetProgressBinding implements ViewBinding {
    @NonNull
    public final BadgeView badge;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final IxnoDorWidgetProgress progressWidget;
    @NonNull
    public final LinearLayout root;

    /**
     * Arguments follow this signature order, which differs from field declaration order.
     */
    public WidgetProgressBinding(@NonNull LinearLayout root, @NonNull IxnoDorWidgetProgress progressWidget, @NonNull BadgeView badge, @NonNull AppCompatTextView countText) {
        this.root = root;
        this.progressWidget = progressWidget;
        this.badge = badge;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
