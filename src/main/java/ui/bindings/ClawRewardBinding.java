package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.great_claw.impl.ui.claw.ClawView;
import com.synorio.norbevex.great_claw.impl.ui.reward.ClaimedRewardView;

/**
 * Holds direct references to the views of one inflated layout. The fields are final and set once,
 * so a new inflation needs a new binding.
 */
public final class ClawRewardBinding implements ViewBinding {
    @NonNull
    public final ClaimedRewardView claimedReward;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ClawView leftClaw;
    @NonNull
    public final ClawView rightClaw;
    @NonNull
    public final FrameLayout rewardContainer;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView prizeList;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field declaration order. Callers must pass the views in the
     * order of this signature.
     */
    public ClawRewardBinding(@NonNull FrameLayout root, @NonNull FrameLayout rewardContainer, @NonNull ClaimedRewardView claimedReward, @NonNull AppCompatImageButton closeButton, @NonNull RecyclerView prizeList, @NonNull View divider, @NonNull AppCompatImageButton backButton, @NonNull ClawView leftClaw, @NonNull ClawView rightClaw, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.rewardContainer = rewardContainer;
        this.claimedReward = claimedReward;
        this.closeButton = closeButton;
        this.prizeList = prizeList;
        this.divider = divider;
        this.backButton = backButton;
        this.leftClaw = leftClaw;
        this.rightClaw = rightClaw;
        this.titleText = titleText;
    }

    /**
     * The top FrameLayout of the layout; attach this to a parent, not rewardContainer.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
