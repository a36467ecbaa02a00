package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.RoundedRectangleWithGradient;

/**
 * Binding for a card in a FrameLayout: four ImageViews, a gradient rounded rectangle, a title and
 * a subtitle.
 */
public final class RoundedCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RoundedRectangleWithGradient gradientCard;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final OutlineTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * leftIcon, centerIcon, rightIcon and badgeIcon are all ImageView and the compiler cannot tell
     * them apart, so a reordering at a call site binds icons to the wrong slots.
     */
    public RoundedCardBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView leftIcon, @NonNull ImageView centerIcon,
            @NonNull ImageView rightIcon,
            @NonNull RoundedRectangleWithGradient gradientCard,
            @NonNull ImageView badgeIcon,
            @NonNull OutlineTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.gradientCard = gradientCard;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
