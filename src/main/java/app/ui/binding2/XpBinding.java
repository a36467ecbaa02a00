package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.util.view.toolbar.xp.BoostXpView;
import com.synorio.norbevex.util.view.toolbar.xp.RegularXpView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two XP views in a FrameLayout root, one boost and one regular.
 */
public final class XpBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BoostXpView tvXpBoost;

    @NonNull
    public final RegularXpView tvXpRegular;

    /**
     * The two XP views have different types, so the compiler catches a swapped pair.
     */
    public XpBinding(@NonNull FrameLayout rootView, @NonNull BoostXpView tvXpBoost,
            @NonNull RegularXpView tvXpRegular) {
        this.rootView = rootView;
        this.tvXpBoost = tvXpBoost;
        this.tvXpRegular = tvXpRegular;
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
            id = R.id.tvXpBoost;
            BoostXpView tvXpBoost = ViewBindings.findChildViewById(rootView, id);
            if (tvXpBoost == null) {
                break missingId;
            }

            id = R.id.tvXpRegular;
            RegularXpView tvXpRegular = ViewBindings.findChildViewById(rootView, id);
            if (tvXpRegular == null) {
                break missingId;
            }

            return new XpBinding((FrameLayout) rootView, tvXpBoost, tvXpRegular);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
