/*
 * Holds typed references to a panel layout whose root is a FrameLayout: images, outlined and plain
 * text views, two ButtonPressableView buttons, a SquareImageButton, a ConstraintLayout Group and a
 * plain View. The constructor stores each argument in a public final field, and getRoot returns
 * the FrameLayout root as the binding's root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.SquareImageButton;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final SquareImageButton closeButton;

    @NonNull
    public final OutlineTextView titleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final ButtonPressableView primaryButton;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final OutlineTextView subtitleText;

    /**
     * A ConstraintLayout Group draws nothing of its own; a visibility change on it applies to
     * whichever views the layout lists for it, not to the Group alone.
     */
    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ButtonPressableView secondaryButton;

    @NonNull
    public final View overlay;

    /**
     * backgroundImage, coinIcon and iconImage are all ImageView, the two buttons are both
     * ButtonPressableView, and titleText and subtitleText are both OutlineTextView, so swapped
     * arguments compile and silently exchange fields; call sites must keep this exact order.
     */
    public ButtonPanelBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull SquareImageButton closeButton,
            @NonNull OutlineTextView titleText,
            @NonNull AppCompatTextView priceText,
            @NonNull ButtonPressableView primaryButton,
            @NonNull ImageView coinIcon,
            @NonNull OutlineTextView subtitleText,
            @NonNull Group detailsGroup, @NonNull ImageView iconImage,
            @NonNull AppCompatTextView countText,
            @NonNull ButtonPressableView secondaryButton,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.priceText = priceText;
        this.primaryButton = primaryButton;
        this.coinIcon = coinIcon;
        this.subtitleText = subtitleText;
        this.detailsGroup = detailsGroup;
        this.iconImage = iconImage;
        this.countText = countText;
        this.secondaryButton = secondaryButton;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
