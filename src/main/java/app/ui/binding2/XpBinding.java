/*
 * Binds an existing FrameLayout that holds a BoostXpView and a LongXpView. There is no inflate
 * method, so callers inflate the layout elsewhere and pass its root to bind. bind looks up both
 * views by id and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.util.view.toolbar.xp.BoostXpView;
import com.synorio.norbevex.util.view.toolbar.xp.LongXpView;

import androidx.viewbinding.ViewBinding;

public final class XpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BoostXpView boostXpView;

    @NonNull
    public final LongXpView regularXpView;

    public XpBinding(@NonNull FrameLayout rootView, @NonNull BoostXpView boostXpView,
            @NonNull LongXpView regularXpView) {
        this.rootView = rootView;
        this.boostXpView = boostXpView;
        this.regularXpView = regularXpView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static XpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id names differ from the field names: R.id.tvXpBoost fills boostXpView and
            // R.id.tvXpRegular fills regularXpView, so renaming an id means updating the lookup
            // here as well.
            id = R.id.tvXpBoost;
            BoostXpView boostXpView = ViewBindings.findChildViewById(rootView, id);
            if (boostXpView == null) {
                break missingId;
            }

            id = R.id.tvXpRegular;
            LongXpView regularXpView = ViewBindings.findChildViewById(rootView, id);
            if (regularXpView == null) {
                break missingId;
            }

            // The root passed to bind must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new XpBinding((FrameLayout) rootView, boostXpView, regularXpView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
