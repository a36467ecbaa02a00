/*
 * Holds direct references to the ConstraintLayout root of an action-button layout and four of its
 * children, so callers can reach them without repeated lookups. No inflate or bind method exists
 * here, so whoever constructs it must supply views that were already found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding5 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineTextView challengeLevel;

    @NonNull
    public final NorbevexActionButtonBackground clawBackground;

    @NonNull
    public final OutlineTextView clawText;

    @NonNull
    public final AppCompatImageButton closeBoostButton;

    // Three of the passed text views are not kept as fields.
    public ActionButtonBinding5(@NonNull ConstraintLayout rootView, @NonNull OutlineTextView challengeLevel,
            @NonNull NorbevexActionButtonBackground clawBackground, @NonNull OutlineTextView clawText,
            @NonNull OutlineTextView outlineText, @NonNull AppCompatImageButton closeBoostButton,
            @NonNull OutlineTextView levelNum, @NonNull OutlineTextView levelText) {
        // Arguments are matched by position only. closeBoostButton is the sixth argument and comes
        // after outlineText, and four parameters share the OutlineTextView type, so a reordered
        // call still compiles but stores the wrong views.
        this.rootView = rootView;
        this.challengeLevel = challengeLevel;
        this.clawBackground = clawBackground;
        this.clawText = clawText;
        this.closeBoostButton = closeBoostButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
