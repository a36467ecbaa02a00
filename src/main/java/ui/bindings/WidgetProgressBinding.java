/*
 * Binds a LinearLayout root holding a badge, a count text and an IxnoDorWidgetProgress. bind finds
 * them in that order and throws a NullPointerException naming the first missing one. It then casts
 * the root to LinearLayout before building the binding.
 */
package ui.bindings;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.util.view.toolbar.BadgeView;
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetProgress;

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
     * Constructor order (progressWidget, badge, countText) differs from bind's lookup order. Each
     * type is distinct, though, so the compiler rejects a misplaced argument.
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

    @NonNull
    public static WidgetProgressBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress so the failure after the block can report which
        // view was absent.
        int id;
        missingId: {
            id = R.id.badge;
            BadgeView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.progressWidget;
            IxnoDorWidgetProgress progressWidget = ViewBindings.findChildViewById(rootView, id);
            if (progressWidget == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new WidgetProgressBinding((LinearLayout) rootView, progressWidget, badge, countText);
        }
        // Example: with badge found but countText missing, id is R.id.countText here, and that
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
