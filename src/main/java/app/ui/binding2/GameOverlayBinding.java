package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Binding for a game overlay. infoGroup is a constraint Group, so changing its visibility also
 * changes the visibility of the views it references, not just a single view.
 */
public final class GameOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ButtonPressableView playButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    /**
     * This nested ConstraintLayout is distinct from rootLayout; getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout controlsContainer;
    @NonNull
    public final View topDivider;
    @NonNull
    public final AppCompatTextView primaryLabel;
    @NonNull
    public final AppCompatTextView secondaryLabel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final FullScreenProgress loadingView;
    @NonNull
    public final OutlineTextView titleText;
    @NonNull
    public final OutlineTextView subtitleText;
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final View scrim;
    /**
     * Fourteen ordered arguments with repeated types, such as two dividers, two labels and two
     * outline titles; a swap compiles silently, so keep the order identical to the fields.
     */
    public GameOverlayBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final ImageView backgroundImage,
             @NonNull final ButtonPressableView playButton,
             @NonNull final AppCompatImageButton closeButton,
             @NonNull final ConstraintLayout controlsContainer,
             @NonNull final View topDivider,
             @NonNull final AppCompatTextView primaryLabel,
             @NonNull final AppCompatTextView secondaryLabel,
             @NonNull final View bottomDivider,
             @NonNull final FullScreenProgress loadingView,
             @NonNull final OutlineTextView titleText,
             @NonNull final OutlineTextView subtitleText,
             @NonNull final Group infoGroup,
             @NonNull final View scrim) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.controlsContainer = controlsContainer;
        this.topDivider = topDivider;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.bottomDivider = bottomDivider;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoGroup = infoGroup;
        this.scrim = scrim;
    }

    /**
     * Returns the outer ConstraintLayout that contains controlsContainer and scrim.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
