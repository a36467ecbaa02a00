/*
 * Holds typed references to the nine child views of the claw_reward layout plus its root, so
 * callers avoid repeated lookups. inflate builds the layout without attaching it, adds it to
 * parent itself only when asked, and then passes the root to bind. bind looks up each child by id
 * in a fixed order. The first one not found leaves the labeled block and throws a
 * NullPointerException naming that view's resource. The root must be a FrameLayout, because bind
 * casts it.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

import com.synorio.norbevex.great_claw.impl.ui.claw.ClawView;
import com.synorio.norbevex.great_claw.impl.ui.reward.ClaimedRewardView;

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
     * Parameter order matches the lookup order in bind, not the order the fields are declared in.
     * Several parameters share a type (two AppCompatImageButton, two ClawView, and FrameLayout for
     * both root and rewardContainer), so swapped arguments still compile.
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

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null.
     */
    @NonNull
    public static ClawRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. It also
        // returns the layout's own root rather than parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.claw_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout by its id; a missing one fails with its resource name. */
    @NonNull
    public static ClawRewardBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is declared outside the labeled block so
        // that, after a break, it still names the view that was not found.
        int id;
        missingId: {
            id = R.id.rewardContainer;
            // findChildViewById searches the root's children, not the root itself, so the root's
            // own id never satisfies a lookup.
            FrameLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
            if (rewardContainer == null) {
                break missingId;
            }
            id = R.id.claimedReward;
            ClaimedRewardView claimedReward = ViewBindings.findChildViewById(rootView, id);
            if (claimedReward == null) {
                break missingId;
            }
            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.prizeList;
            RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
            if (prizeList == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.leftClaw;
            ClawView leftClaw = ViewBindings.findChildViewById(rootView, id);
            if (leftClaw == null) {
                break missingId;
            }
            id = R.id.rightClaw;
            ClawView rightClaw = ViewBindings.findChildViewById(rootView, id);
            if (rightClaw == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the bound root is not a FrameLayout.
            return new ClawRewardBinding((FrameLayout) rootView, rewardContainer, claimedReward, closeButton, prizeList, divider, backButton, leftClaw, rightClaw, titleText);
        }
        // Example: if rewardContainer and claimedReward are found but closeButton is not, id is
        // R.id.closeButton here, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
