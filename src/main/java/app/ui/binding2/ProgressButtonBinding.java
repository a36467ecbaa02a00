/*
 * Holds the views of a FrameLayout root and exposes it through ViewBinding. The views are a
 * background image, a pressable button and its container, a cost icon and text, a full-screen
 * progress view with its own container, hint, message and timer texts, a linear layout and a top
 * container. Only the constructor builds it, so the caller finds every view and passes it in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;

import androidx.viewbinding.ViewBinding;

public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView background1;

    @NonNull
    public final ButtonPressableView button;

    @NonNull
    public final AppCompatImageView costIcon;

    @NonNull
    public final AppCompatTextView costText;

    @NonNull
    public final FullScreenProgress progress;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final LinearLayout lin;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final FrameLayout progressBarContainer;

    @NonNull
    public final AppCompatTextView timerView;

    @NonNull
    public final FrameLayout topContainer;

    /**
     * Four FrameLayout parameters (rootView, buttonContainer, progressBarContainer, topContainer)
     * and four AppCompatTextView parameters (costText, hintText, messageText, timerView) share
     * types. The compiler accepts them in any order within each type, so only this parameter
     * order, which matches the field order, decides which view lands in which field.
     */
    public ProgressButtonBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView background1,
            @NonNull ButtonPressableView button,
            @NonNull AppCompatImageView costIcon,
            @NonNull AppCompatTextView costText,
            @NonNull FullScreenProgress progress,
            @NonNull FrameLayout buttonContainer,
            @NonNull AppCompatTextView hintText,
            @NonNull LinearLayout lin,
            @NonNull AppCompatTextView messageText,
            @NonNull FrameLayout progressBarContainer,
            @NonNull AppCompatTextView timerView,
            @NonNull FrameLayout topContainer
    ) {
        this.rootView = rootView;
        this.background1 = background1;
        this.button = button;
        this.costIcon = costIcon;
        this.costText = costText;
        this.progress = progress;
        this.buttonContainer = buttonContainer;
        this.hintText = hintText;
        this.lin = lin;
        this.messageText = messageText;
        this.progressBarContainer = progressBarContainer;
        this.timerView = timerView;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
