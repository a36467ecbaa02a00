/*
 * Binds the prize-info dialog layout: a ConstraintLayout root holding a close button, a radial
 * gradient background, name, date and description texts, a tier badge, and a ViewPager2 alongside
 * a TabLayout. inflate creates the tree from dialog_prize_info and hands it to bind, which finds
 * each child by resource id and builds the binding only when all eight are present. The root is
 * kept private and is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.synorio.norbevex.R;
import com.synorio.norbevex.util.view.RadialGradientBackground;

/** Binding for dialog_prize_info: closeImage, prizeBackgroundImage, prizeDate, prizeDescriptionText, prizeInfoPrizesPager, prizeInfoPrizesTabs, prizeNameText, tierBadge. */
public final class DialogPrizeInfoBinding implements ViewBinding {
    /**
     * Private, unlike the view fields; getRoot is the only way out and returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeImage;

    @NonNull
    public final RadialGradientBackground prizeBackgroundImage;

    @NonNull
    public final AppCompatTextView prizeDate;

    @NonNull
    public final AppCompatTextView prizeDescriptionText;

    @NonNull
    public final ViewPager2 prizeInfoPrizesPager;

    @NonNull
    public final TabLayout prizeInfoPrizesTabs;

    @NonNull
    public final AppCompatTextView prizeNameText;

    @NonNull
    public final ImageView tierBadge;

    public DialogPrizeInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeImage,
            @NonNull RadialGradientBackground prizeBackgroundImage,
            @NonNull AppCompatTextView prizeDate,
            @NonNull AppCompatTextView prizeDescriptionText,
            @NonNull ViewPager2 prizeInfoPrizesPager,
            @NonNull TabLayout prizeInfoPrizesTabs,
            @NonNull AppCompatTextView prizeNameText,
            @NonNull ImageView tierBadge) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.prizeBackgroundImage = prizeBackgroundImage;
        this.prizeDate = prizeDate;
        this.prizeDescriptionText = prizeDescriptionText;
        this.prizeInfoPrizesPager = prizeInfoPrizesPager;
        this.prizeInfoPrizesTabs = prizeInfoPrizesTabs;
        this.prizeNameText = prizeNameText;
        this.tierBadge = tierBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is unattached and the caller adds getRoot to a
        // window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrizeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below means bind always receives the inflated
        // layout root. Inflating with attachment would return the parent instead. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_prize_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrizeInfoBinding bind(@NonNull View rootView) {
        // Declared before the block so that the id being checked when a lookup fails survives the
        // break.
        int id;
        missingId: {
            id = R.id.closeImage;
            AppCompatImageButton closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // From here the XML ids are snake_case, such as prize_background_image, while the
            // fields are camelCase. The two names are separate, so renaming one does not rename
            // the other.
            id = R.id.prize_background_image;
            RadialGradientBackground prizeBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (prizeBackgroundImage == null) {
                break missingId;
            }

            id = R.id.prize_date;
            AppCompatTextView prizeDate = ViewBindings.findChildViewById(rootView, id);
            if (prizeDate == null) {
                break missingId;
            }

            id = R.id.prize_description_text;
            AppCompatTextView prizeDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (prizeDescriptionText == null) {
                break missingId;
            }

            // The pager and the tabs are found separately; bind only locates them and does not
            // connect the two.
            id = R.id.prize_info_prizes_pager;
            ViewPager2 prizeInfoPrizesPager = ViewBindings.findChildViewById(rootView, id);
            if (prizeInfoPrizesPager == null) {
                break missingId;
            }

            id = R.id.prize_info_prizes_tabs;
            TabLayout prizeInfoPrizesTabs = ViewBindings.findChildViewById(rootView, id);
            if (prizeInfoPrizesTabs == null) {
                break missingId;
            }

            id = R.id.prize_name_text;
            AppCompatTextView prizeNameText = ViewBindings.findChildViewById(rootView, id);
            if (prizeNameText == null) {
                break missingId;
            }

            id = R.id.tier_badge;
            ImageView tierBadge = ViewBindings.findChildViewById(rootView, id);
            if (tierBadge == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new DialogPrizeInfoBinding((ConstraintLayout) rootView, closeImage, prizeBackgroundImage, prizeDate, prizeDescriptionText, prizeInfoPrizesPager, prizeInfoPrizesTabs, prizeNameText, tierBadge);
        }
        // Example: if prize_date is missing, the first two lookups pass, the third breaks with id
        // equal to R.id.prize_date, and the message ends with its full package:type/entry name,
        // id/prize_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

