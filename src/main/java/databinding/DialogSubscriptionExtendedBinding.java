package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.ButtonOutlineTextBinding;
import app.ui.binding2.SubscriptionBinding;

/**
 * Binding for dialog_subscription_extended: two offers, the subscription item and the one-week
 * delivery item. SubscriptionExtendedDialog looks the views up itself and hands them in.
 */
public final class DialogSubscriptionExtendedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SubscriptionBinding firstItem;

    @NonNull
    public final ButtonOutlineTextBinding secondItem;

    public DialogSubscriptionExtendedBinding(@NonNull ConstraintLayout rootView,
            @NonNull SubscriptionBinding firstItem, @NonNull ButtonOutlineTextBinding secondItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
