/*
 * Groups the views of a settings panel rooted in a ConstraintLayout: a close image, four
 * SwitchViewV2 toggles and five AppCompatTextView labels, each kept in a final field that the
 * constructor sets once.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.util.view.SwitchViewV2;

import androidx.viewbinding.ViewBinding;

public final class SwitchSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final SwitchViewV2 saPush;

    @NonNull
    public final AppCompatTextView tvAutoPlay;

    @NonNull
    public final SwitchViewV2 saAutoPlay;

    @NonNull
    public final AppCompatTextView tvMusic;

    @NonNull
    public final AppCompatTextView infix;

    @NonNull
    public final SwitchViewV2 saVolume;

    @NonNull
    public final AppCompatTextView tvVoiceOver;

    @NonNull
    public final SwitchViewV2 saVoice;

    @NonNull
    public final AppCompatTextView tvSexySounds;

    public SwitchSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeImageView,
            @NonNull SwitchViewV2 saPush, @NonNull AppCompatTextView tvAutoPlay, @NonNull SwitchViewV2 saAutoPlay,
            @NonNull AppCompatTextView tvMusic, @NonNull AppCompatTextView infix, @NonNull SwitchViewV2 saVolume,
            @NonNull AppCompatTextView tvVoiceOver, @NonNull SwitchViewV2 saVoice,
            @NonNull AppCompatTextView tvSexySounds) {
        // Parameters alternate between SwitchViewV2 and AppCompatTextView in a fixed order that
        // starts saPush, tvAutoPlay, saAutoPlay, tvMusic, infix, saVolume. Same-typed neighbours
        // such as tvMusic and infix can be swapped without a compile error, so callers must follow
        // this exact order.
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.saPush = saPush;
        this.tvAutoPlay = tvAutoPlay;
        this.saAutoPlay = saAutoPlay;
        this.tvMusic = tvMusic;
        this.infix = infix;
        this.saVolume = saVolume;
        this.tvVoiceOver = tvVoiceOver;
        this.saVoice = saVoice;
        this.tvSexySounds = tvSexySounds;
    }

    /**
     * Returns the ConstraintLayout as a View; this class never reads or changes the state of any
     * switch.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
