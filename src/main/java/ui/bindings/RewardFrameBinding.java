/*
 * Holds a FrameLayout root with a decorator image, an IxnoDorProgressFrame, a
 * RegularRewardFrameView and an outlined label, all set once in the constructor. progressFrame and
 * rewardView are types that AppViewInjector fills with a soundManager, and that happens separately
 * from this binding.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame;
import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView;

public final class RewardFrameBinding implements ViewBinding {
    @NonNull
    public final ImageView bottomDecorator;
    @NonNull
    public final IxnoDorProgressFrame progressFrame;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RegularRewardFrameView rewardView;
    @NonNull
    public final OutlineTextView label;

    /**
     * Every parameter after root has a distinct type, so only root and bottomDecorator-style
     * mixups are ruled out by the compiler.
     */
    public RewardFrameBinding(@NonNull FrameLayout root, @NonNull ImageView bottomDecorator, @NonNull IxnoDorProgressFrame progressFrame, @NonNull RegularRewardFrameView rewardView, @NonNull OutlineTextView label) {
        this.root = root;
        this.bottomDecorator = bottomDecorator;
        this.progressFrame = progressFrame;
        this.rewardView = rewardView;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
