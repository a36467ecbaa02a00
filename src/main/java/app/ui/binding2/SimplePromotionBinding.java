/*
 * Binds the holder_simple_promotion layout: a FrameLayout root with an icon, a new-badge image and
 * a timer text. inflate creates the tree and resolves the three children itself through nested
 * null checks. bind does the same lookups on an existing root with a labeled block. Both throw a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.R;

import androidx.viewbinding.ViewBinding;

public final class SimplePromotionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView newBadge;

    @NonNull
    public final AppCompatTextView timer;

    public SimplePromotionBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView icon,
            @NonNull ImageView newBadge,
            @NonNull AppCompatTextView timer
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.newBadge = newBadge;
        this.timer = timer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SimplePromotionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.holder_simple_promotion, parent, false);
        int id;
        id = R.id.simple_promotion_icon;
        // Each nested if runs only when the previous lookup succeeded, so id advances only up to
        // the first missing view. With icon found and newBadge absent, id stays
        // R.id.simple_promotion_new_badge.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.simple_promotion_new_badge;
            ImageView newBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (newBadge != null) {
                id = R.id.simple_promotion_timer;
                AppCompatTextView timer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (timer != null) {
                    return new SimplePromotionBinding((FrameLayout) rootView, icon, newBadge, timer);
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SimplePromotionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bind checks the same three ids in the same order as inflate, so both report the same
            // missing view for a given layout.
            id = R.id.simple_promotion_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.simple_promotion_new_badge;
            ImageView newBadge = ViewBindings.findChildViewById(rootView, id);
            if (newBadge == null) {
                break missingId;
            }

            id = R.id.simple_promotion_timer;
            AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            return new SimplePromotionBinding((FrameLayout) rootView, icon, newBadge, timer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
