/*
 * Holds typed references to a machine screen layout. The ConstraintLayout root contains an
 * appearance view, images, outlined and plain texts, an animated emoji view, an id view, a bounded
 * control panel, an ExoPlayer StyledPlayerView, a back button, a Group, user views and a circular
 * progress spinner. There is no inflate or bind here, so other code must find all twenty-three
 * children and pass them to the constructor. The binding only stores them and returns the root
 * from getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView;
import com.synorio.norbevex.apputils.views.MachineIdView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView;
import com.synorio.norbevex.util.view.UserPlayingView;
import com.synorio.norbevex.util.view.UserInLineView;
import com.synorio.norbevex.util.view.game.EmojiAnimatedView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class MachineScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BradeRaAppearanceView appearanceView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final OutlineTextView titleText;
    @NonNull
    public final EmojiAnimatedView emojiView;
    @NonNull
    public final ImageView frameImage;
    @NonNull
    public final OutlineTextView nameText;
    @NonNull
    public final MachineIdView machineIdView;
    @NonNull
    public final ImageView idBadge;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final ImageView chevronIcon;
    @NonNull
    public final OutlineTextView priceText;
    @NonNull
    public final OutlineTextView countText;
    @NonNull
    public final BoundedControlPanel controlPanel;
    /**
     * Holding this view does not provide a player. ExoPlayer's StyledPlayerView shows whichever
     * player is attached to it through setPlayer.
     */
    @NonNull
    public final StyledPlayerView videoPlayer;
    @NonNull
    public final AppCompatImageButton backButton;
    /**
     * Plain View type, so only base View methods are usable without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * A ConstraintLayout Group, whose visibility is applied to every view it references.
     */
    @NonNull
    public final Group infoGroup;
    @NonNull
    public final UserInLineView userInLineView;
    @NonNull
    public final InfiniteCircularProgressView loadingSpinner;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final UserPlayingView playingUserView;
    @NonNull
    public final AppCompatTextView userNameText;
    @NonNull
    public final ImageView cornerIcon;
    /**
     * Twenty-four parameters in a fixed order. ImageView appears six times, OutlineTextView four
     * times and AppCompatTextView twice, so argument-order mistakes among them still compile.
     */
    public MachineScreenBinding(@NonNull final ConstraintLayout rootLayout,
             @NonNull final BradeRaAppearanceView appearanceView,
             @NonNull final ImageView backgroundImage,
             @NonNull final OutlineTextView titleText,
             @NonNull final EmojiAnimatedView emojiView,
             @NonNull final ImageView frameImage,
             @NonNull final OutlineTextView nameText,
             @NonNull final MachineIdView machineIdView,
             @NonNull final ImageView idBadge,
             @NonNull final AppCompatTextView statusText,
             @NonNull final ImageView chevronIcon,
             @NonNull final OutlineTextView priceText,
             @NonNull final OutlineTextView countText,
             @NonNull final BoundedControlPanel controlPanel,
             @NonNull final StyledPlayerView videoPlayer,
             @NonNull final AppCompatImageButton backButton,
             @NonNull final View divider,
             @NonNull final Group infoGroup,
             @NonNull final UserInLineView userInLineView,
             @NonNull final InfiniteCircularProgressView loadingSpinner,
             @NonNull final ImageView avatarImage,
             @NonNull final UserPlayingView playingUserView,
             @NonNull final AppCompatTextView userNameText,
             @NonNull final ImageView cornerIcon) {
        this.rootLayout = rootLayout;
        this.appearanceView = appearanceView;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.emojiView = emojiView;
        this.frameImage = frameImage;
        this.nameText = nameText;
        this.machineIdView = machineIdView;
        this.idBadge = idBadge;
        this.statusText = statusText;
        this.chevronIcon = chevronIcon;
        this.priceText = priceText;
        this.countText = countText;
        this.controlPanel = controlPanel;
        this.videoPlayer = videoPlayer;
        this.backButton = backButton;
        this.divider = divider;
        this.infoGroup = infoGroup;
        this.userInLineView = userInLineView;
        this.loadingSpinner = loadingSpinner;
        this.avatarImage = avatarImage;
        this.playingUserView = playingUserView;
        this.userNameText = userNameText;
        this.cornerIcon = cornerIcon;
    }

    /**
     * Returns the root passed to the constructor, widened to View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
