/*
 * Holds the views of the profile balance item, a reward icon with its amount. inflate builds the
 * tree and adds it to a parent only when asked, then calls bind. bind finds both child views,
 * stops at the first one missing, and wraps them with the root in a new binding.
 */
package profilebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.R;

/**
 * Balance item of the profile: a reward icon and its amount. Views are found by id in bind().
 */
public final class LayoutProfileBalanceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView rewardImage;
    @NonNull
    public final AppCompatTextView rewardAmountTextView;

    private LayoutProfileBalanceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView rewardImage, @NonNull AppCompatTextView rewardAmountTextView) {
        this.rootView = rootView;
        this.rewardImage = rewardImage;
        this.rewardAmountTextView = rewardAmountTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated against the parent for layout params but attached separately, only
        // if attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.layout_profile_balance, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileBalanceBinding bind(@NonNull View rootView) {
        AppCompatImageView rewardImage = rootView.findViewById(R.id.reward_image);
        // The image is checked before the amount text, so a layout missing both reports only the
        // image id.
        if (rewardImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reward_image));
        }
        AppCompatTextView rewardAmountTextView = rootView.findViewById(R.id.reward_amount_text_view);
        // Reached only when the image was found. A missing amount view throws here, with that
        // view's resource name.
        if (rewardAmountTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.reward_amount_text_view));
        }
        // The cast needs the layout root to be a FrameLayout; any other root throws
        // ClassCastException here.
        return new LayoutProfileBalanceBinding((FrameLayout) rootView, rewardImage, rewardAmountTextView);
    }
}
