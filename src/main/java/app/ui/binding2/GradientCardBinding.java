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
 * Binding for a card rooted in a LinearLayout with a radial gradient background, a title, a value
 * and two images.
 */
public final class GradientCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View bgView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RadialGradientBackground gradientBackground;

    /**
     * leftImage and rightImage are both ImageView, and titleText and valueText both
     * AppCompatTextView; the argument order alone keeps each in its own field.
     */
    public GradientCardBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull View bgView,
            @NonNull FrameLayout container, @NonNull ImageView leftImage,
            @NonNull AppCompatTextView valueText,
            @NonNull ImageView rightImage,
            @NonNull RadialGradientBackground gradientBackground) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bgView = bgView;
        this.container = container;
        this.leftImage = leftImage;
        this.valueText = valueText;
        this.rightImage = rightImage;
        this.gradientBackground = gradientBackground;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
