/*
 * Carries typed references to a LinearLayout root and ten views inside it. All are assigned once
 * in the constructor and exposed as final fields, and getRoot returns the root. Nothing here looks
 * views up, so the caller provides each one.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame;

/**
 * References for the progress layout. grandPrizeProgressFrame is itself a IxnoDorProgressFrame, which is
 * injected separately with a soundManager.
 */
public final class IxnoDorProgressBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView progressIcon;
    @NonNull
    public final FrameLayout claimButton;
    @NonNull
    public final OutlineTextView progressText;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final IxnoDorProgressFrame grandPrizeProgressFrame;
    @NonNull
    public final ImageView foregroundImage;
    @NonNull
    public final AppCompatImageView bonusIcon;
    @NonNull
    public final FrameLayout bonusFrame;
    @NonNull
    public final OutlineTextView bonusText;
    @NonNull
    public final AppCompatImageView bonusIconBadge;
    @NonNull
    public final LinearLayout root;

    /**
     * Same-typed parameters come in groups: three AppCompatImageView, two FrameLayout, two
     * OutlineTextView and two ImageView. A swap within a group compiles silently, so callers must
     * follow this exact order.
     */
    public IxnoDorProgressBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView progressIcon, @NonNull FrameLayout claimButton, @NonNull OutlineTextView progressText, @NonNull ImageView backgroundImage, @NonNull IxnoDorProgressFrame grandPrizeProgressFrame, @NonNull ImageView foregroundImage, @NonNull AppCompatImageView bonusIcon, @NonNull FrameLayout bonusFrame, @NonNull OutlineTextView bonusText, @NonNull AppCompatImageView bonusIconBadge) {
        this.root = root;
        this.progressIcon = progressIcon;
        this.claimButton = claimButton;
        this.progressText = progressText;
        this.backgroundImage = backgroundImage;
        this.grandPrizeProgressFrame = grandPrizeProgressFrame;
        this.foregroundImage = foregroundImage;
        this.bonusIcon = bonusIcon;
        this.bonusFrame = bonusFrame;
        this.bonusText = bonusText;
        this.bonusIconBadge = bonusIconBadge;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
