/*
 * Binds dialog_time_limited_personal_offer, a time-limited offer dialog with a ConstraintLayout
 * root. The root holds a background image, buy and close buttons, a coin amount, an old coin
 * amount with its frame, a sale amount in its own frame, a rewards container, an offer timer, an
 * overlay frame and a full-screen progress view. inflate builds the tree and passes its root to
 * bind, which finds the twelve children by id in field order and constructs the binding only when
 * every one exists. A missing child ends the lookup there with a NullPointerException that names
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.util.view.OfferPopupTimerView;

/**
 * Binding of layout dialog_time_limited_personal_offer.xml.
 */
public final class DialogTimeLimitedPersonalOfferBinding implements ViewBinding {
    /**
     * Private; callers get it from getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final ButtonPressableView buyButton;
    @NonNull
    public final AppCompatImageButton closeDialogImageButton;
    @NonNull
    public final AppCompatTextView coinsAmountTextView;
    @NonNull
    public final FrameLayout oldCoinsAmountFrameLayout;
    @NonNull
    public final AppCompatTextView oldCoinsAmountTextView;
    @NonNull
    public final LinearLayout rewardsContainerLinearLayout;
    @NonNull
    public final AppCompatTextView saleAmountTextView;
    @NonNull
    public final FrameLayout saleContainerFrameLayout;
    /**
     * The layout uses the same name for its id, and bind looks it up as R.id.tlpoTimer.
     */
    @NonNull
    public final OfferPopupTimerView tlpoTimer;
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final FullScreenProgress progress;

    /**
     * Takes the twelve views in the order bind finds them. Three parameters are FrameLayout and
     * three are AppCompatTextView, so an argument moved within either set still compiles but lands
     * in the wrong field.
     */
    public DialogTimeLimitedPersonalOfferBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImageView,
            @NonNull ButtonPressableView buyButton,
            @NonNull AppCompatImageButton closeDialogImageButton,
            @NonNull AppCompatTextView coinsAmountTextView,
            @NonNull FrameLayout oldCoinsAmountFrameLayout,
            @NonNull AppCompatTextView oldCoinsAmountTextView,
            @NonNull LinearLayout rewardsContainerLinearLayout,
            @NonNull AppCompatTextView saleAmountTextView,
            @NonNull FrameLayout saleContainerFrameLayout,
            @NonNull OfferPopupTimerView tlpoTimer,
            @NonNull FrameLayout overlay,
            @NonNull FullScreenProgress progress) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.buyButton = buyButton;
        this.closeDialogImageButton = closeDialogImageButton;
        this.coinsAmountTextView = coinsAmountTextView;
        this.oldCoinsAmountFrameLayout = oldCoinsAmountFrameLayout;
        this.oldCoinsAmountTextView = oldCoinsAmountTextView;
        this.rewardsContainerLinearLayout = rewardsContainerLinearLayout;
        this.saleAmountTextView = saleAmountTextView;
        this.saleContainerFrameLayout = saleContainerFrameLayout;
        this.tlpoTimer = tlpoTimer;
        this.overlay = overlay;
        this.progress = progress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeLimitedPersonalOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not applied to any container,
        // and the view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeLimitedPersonalOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then attached by addView, so bind receives the inflated
        // root rather than the parent. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_time_limited_personal_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeLimitedPersonalOfferBinding bind(@NonNull View rootView) {
        // Holds the id under test; after a break it names the view that was not found.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null, so no later view is searched
            // once one is missing.
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.buyButton;
            ButtonPressableView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.closeDialogImageButton;
            AppCompatImageButton closeDialogImageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeDialogImageButton == null) {
                break missingId;
            }

            id = R.id.coinsAmountTextView;
            AppCompatTextView coinsAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (coinsAmountTextView == null) {
                break missingId;
            }

            id = R.id.oldCoinsAmountFrameLayout;
            FrameLayout oldCoinsAmountFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (oldCoinsAmountFrameLayout == null) {
                break missingId;
            }

            id = R.id.oldCoinsAmountTextView;
            AppCompatTextView oldCoinsAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldCoinsAmountTextView == null) {
                break missingId;
            }

            id = R.id.rewardsContainerLinearLayout;
            LinearLayout rewardsContainerLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardsContainerLinearLayout == null) {
                break missingId;
            }

            id = R.id.saleAmountTextView;
            AppCompatTextView saleAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (saleAmountTextView == null) {
                break missingId;
            }

            id = R.id.saleContainerFrameLayout;
            FrameLayout saleContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (saleContainerFrameLayout == null) {
                break missingId;
            }

            id = R.id.tlpoTimer;
            OfferPopupTimerView tlpoTimer = ViewBindings.findChildViewById(rootView, id);
            if (tlpoTimer == null) {
                break missingId;
            }

            // Example: if both overlay and progress are absent, the break happens here with id set
            // to R.id.overlay, so the error names overlay and the lookup never reaches progress.
            id = R.id.overlay;
            FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.progress;
            FullScreenProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Reached only with all twelve views found. The cast requires the layout root to be a
            // ConstraintLayout, otherwise it throws ClassCastException.
            return new DialogTimeLimitedPersonalOfferBinding((ConstraintLayout) rootView, backgroundImageView, buyButton, closeDialogImageButton, coinsAmountTextView, oldCoinsAmountFrameLayout, oldCoinsAmountTextView, rewardsContainerLinearLayout, saleAmountTextView, saleContainerFrameLayout, tlpoTimer, overlay, progress);
        }
        // getResourceName turns the int id into its package:type/entry name, which is appended to
        // the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
