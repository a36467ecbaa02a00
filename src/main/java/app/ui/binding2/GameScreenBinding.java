/*
 * Binds a dialog layout of fifteen child views into final fields: five coin and five star images,
 * a Lottie animation view, two text views, and balance and xp views. Both inflate overloads lead
 * to bind, which resolves every view in declaration order and throws on the first one missing, so
 * a binding returned by bind never holds a null view. The constructor is public, so callers who
 * already hold the views can skip bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.R;
import com.synorio.norbevex.util.view.toolbar.BalanceView;
import com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView;

/**
 * Binding for dialog_coins_stars_animation: balanceTextView, balanceView, coin1, coin2, coin3, coin4, coin5, levelUpNote, lottieView, star1, star2, star3, star4, star5, xpView.
 */
public final class GameScreenBinding implements ViewBinding {
    /**
     * Private; read it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView balanceTextView;

    /**
     * BalanceView and AdaptiveXpView are only found and stored; the binding sets no state on them.
     */
    @NonNull
    public final BalanceView balanceView;

    /**
     * coin1 to coin5 are separate fields rather than an array, so code that handles them as a set
     * must name all five.
     */
    @NonNull
    public final ImageView coin1;

    @NonNull
    public final ImageView coin2;

    @NonNull
    public final ImageView coin3;

    @NonNull
    public final ImageView coin4;

    @NonNull
    public final ImageView coin5;

    @NonNull
    public final AppCompatTextView levelUpNote;

    /**
     * The Lottie view is bound as found; nothing here loads or starts an animation.
     */
    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * star1 to star5 mirror the coin fields, with one field per image.
     */
    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final AdaptiveXpView xpView;

    /**
     * The argument order matters: coins, then levelUpNote, lottieView, stars and xpView, matching
     * the order bind passes them. Swapping two same-typed ImageViews would still compile but would
     * store the wrong views.
     */
    public GameScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView balanceTextView,
            @NonNull BalanceView balanceView,
            @NonNull ImageView coin1,
            @NonNull ImageView coin2,
            @NonNull ImageView coin3,
            @NonNull ImageView coin4,
            @NonNull ImageView coin5,
            @NonNull AppCompatTextView levelUpNote,
            @NonNull LottieAnimationView lottieView,
            @NonNull ImageView star1,
            @NonNull ImageView star2,
            @NonNull ImageView star3,
            @NonNull ImageView star4,
            @NonNull ImageView star5,
            @NonNull AdaptiveXpView xpView) {
        this.rootView = rootView;
        this.balanceTextView = balanceTextView;
        this.balanceView = balanceView;
        this.coin1 = coin1;
        this.coin2 = coin2;
        this.coin3 = coin3;
        this.coin4 = coin4;
        this.coin5 = coin5;
        this.levelUpNote = levelUpNote;
        this.lottieView = lottieView;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.xpView = xpView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent, which bind
        // needs; the parent still supplies layout params when present.
        View root = inflater.inflate(R.layout.dialog_coins_stars_animation, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true ends here in a NullPointerException.
            parent.addView(root);
        }
        // Binds the inflated root, whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static GameScreenBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup either passes or breaks out of this block, and only a full run reaches the
        // return.
        missingId: {
            // With fifteen lookups in order, id always names the one in progress. For example, if
            // coin3 is missing, id is R.id.coin3 at the break, coin1 and coin2 have already been
            // found, and the ten lookups from coin4 to xpView never run.
            id = R.id.balanceTextView;
            // findChildViewById looks only beneath rootView and casts the match to
            // AppCompatTextView, so a different class under this id fails with ClassCastException.
            AppCompatTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) {
                break missingId;
            }

            id = R.id.balanceView;
            BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            id = R.id.coin1;
            ImageView coin1 = ViewBindings.findChildViewById(rootView, id);
            if (coin1 == null) {
                break missingId;
            }

            id = R.id.coin2;
            ImageView coin2 = ViewBindings.findChildViewById(rootView, id);
            if (coin2 == null) {
                break missingId;
            }

            id = R.id.coin3;
            ImageView coin3 = ViewBindings.findChildViewById(rootView, id);
            if (coin3 == null) {
                break missingId;
            }

            id = R.id.coin4;
            ImageView coin4 = ViewBindings.findChildViewById(rootView, id);
            if (coin4 == null) {
                break missingId;
            }

            id = R.id.coin5;
            ImageView coin5 = ViewBindings.findChildViewById(rootView, id);
            if (coin5 == null) {
                break missingId;
            }

            id = R.id.levelUpNote;
            AppCompatTextView levelUpNote = ViewBindings.findChildViewById(rootView, id);
            if (levelUpNote == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.star1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.xpView;
            AdaptiveXpView xpView = ViewBindings.findChildViewById(rootView, id);
            if (xpView == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException when the root is a different
            // type.
            return new GameScreenBinding((ConstraintLayout) rootView, balanceTextView, balanceView, coin1, coin2, coin3, coin4, coin5, levelUpNote, lottieView, star1, star2, star3, star4, star5, xpView);
        }
        // getResourceName resolves the stored id and throws Resources.NotFoundException if the id
        // does not belong to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, with its resource name appended to
        // the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
