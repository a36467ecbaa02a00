package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.util.view.RadialGradientBackground;

/**
 * Binding for a panel rooted in a LinearLayout with a framed radial gradient background and
 * several labels and images.
 */
public final class GradientPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View bgView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView topLabel;

    @NonNull
    public final AppCompatTextView bottomLabel;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * gradientFrame and container are separate FrameLayouts; gradientBackground is held directly
     * as its own field.
     */
    @NonNull
    public final FrameLayout gradientFrame;

    @NonNull
    public final RadialGradientBackground gradientBackground;

    /**
     * Six AppCompatTextView arguments and two FrameLayouts appear in this list; the compiler
     * cannot catch a swap between them, so argument order must match these field names.
     */
    public GradientPanelBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull View bgView,
            @NonNull FrameLayout container,
            @NonNull AppCompatTextView topLabel,
            @NonNull AppCompatTextView bottomLabel,
            @NonNull ImageView leftImage, @NonNull AppCompatTextView caption,
            @NonNull ImageView rightImage,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView footerText,
            @NonNull FrameLayout gradientFrame,
            @NonNull RadialGradientBackground gradientBackground) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bgView = bgView;
        this.container = container;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
        this.leftImage = leftImage;
        this.caption = caption;
        this.rightImage = rightImage;
        this.valueText = valueText;
        this.footerText = footerText;
        this.gradientFrame = gradientFrame;
        this.gradientBackground = gradientBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
