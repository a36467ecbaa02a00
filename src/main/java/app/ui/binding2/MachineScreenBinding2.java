package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView;
import com.synorio.norbevex.apputils.views.MachineIdView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel;
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinZenriRenView;
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView;
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery;
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView;
import com.synorio.norbevex.util.view.PlayingUserView;
import com.synorio.norbevex.util.view.UserInLineView;
import com.synorio.norbevex.util.view.game.EmojiAnimatedView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the machine screen, rooted at a ConstraintLayout; every field is final and
 * assigned once in the constructor.
 */
public final class MachineScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView appReviewIv;

    @NonNull
    public final OutlineTextView appReviewTv;

    @NonNull
    public final EmojiAnimatedView emojiViewContainer;

    @NonNull
    public final ImageView errorViewIv;

    @NonNull
    public final OutlineTextView errorViewTv;

    @NonNull
    public final MachineIdView ftueMachineIdView;

    @NonNull
    public final ImageView ftuePromotionalEndImageView;

    @NonNull
    public final AppCompatTextView ftuePromotionalLabelTextView;

    @NonNull
    public final ImageView imbOpenChat;

    @NonNull
    public final OutlineTextView oTvChatNotifications;

    @NonNull
    public final OutlineTextView oTvNoChatMessages;

    @NonNull
    public final RegularControlPanel rControlPanel;

    /**
     * The exoplayer StyledPlayerView; it shows video only once a player is attached to it.
     */
    @NonNull
    public final StyledPlayerView svVideo;

    /**
     * FragmentContainerView only hosts a fragment; the fragment itself comes from a
     * FragmentManager transaction elsewhere.
     */
    @NonNull
    public final FragmentContainerView tabChat;

    @NonNull
    public final GarteRiaMachineView tabFtueKeysContent;

    @NonNull
    public final SkinZenriRenView tabFtueSkinCelebration;

    @NonNull
    public final SkinsFtueMachineView tabFtueSkinsContent;

    @NonNull
    public final AppCompatImageButton tabIconChat3;

    @NonNull
    public final View tabTopLine;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to each view
     * it references.
     */
    @NonNull
    public final Group tgPlayingUnavailableTab;

    @NonNull
    public final UserInLineView tgPlayingUserView;

    @NonNull
    public final InfiniteCircularProgressView usersGridContainer;

    @NonNull
    public final ImageView videoWinBackgroundFrameLayout;

    @NonNull
    public final FrameLayout videoWinOnSecondContainer;

    @NonNull
    public final SkinsGallery videoWinOnSkinsContainer;

    @NonNull
    public final FrameLayout videoWinOnThirdContainer;

    /**
     * The Lottie animation plays only when started on this view.
     */
    @NonNull
    public final LottieAnimationView videoWinOnThirdContainerAnimationView;

    @NonNull
    public final PlayingUserView videoWinPlayingUserView;

    @NonNull
    public final AppCompatTextView videoWinTextView;

    @NonNull
    public final ImageView waitingToPlayImageView;

    /**
     * Takes thirty-one views in field order. Many share a type (seven ImageView, four
     * OutlineTextView, three AppCompatTextView, two FrameLayout), so a swapped pair of the same
     * type still compiles and silently binds the wrong view; keep arguments matched to names when
     * editing.
     */
    public MachineScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView appReviewIv,
            @NonNull OutlineTextView appReviewTv, @NonNull EmojiAnimatedView emojiViewContainer,
            @NonNull ImageView errorViewIv, @NonNull OutlineTextView errorViewTv,
            @NonNull MachineIdView ftueMachineIdView, @NonNull ImageView ftuePromotionalEndImageView,
            @NonNull AppCompatTextView ftuePromotionalLabelTextView, @NonNull ImageView imbOpenChat,
            @NonNull OutlineTextView oTvChatNotifications, @NonNull OutlineTextView oTvNoChatMessages,
            @NonNull RegularControlPanel rControlPanel, @NonNull StyledPlayerView svVideo,
            @NonNull FragmentContainerView tabChat, @NonNull GarteRiaMachineView tabFtueKeysContent,
            @NonNull SkinZenriRenView tabFtueSkinCelebration,
            @NonNull SkinsFtueMachineView tabFtueSkinsContent,
            @NonNull AppCompatImageButton tabIconChat3, @NonNull View tabTopLine,
            @NonNull Group tgPlayingUnavailableTab,
            @NonNull UserInLineView tgPlayingUserView, @NonNull InfiniteCircularProgressView usersGridContainer,
            @NonNull ImageView videoWinBackgroundFrameLayout, @NonNull FrameLayout videoWinOnSecondContainer,
            @NonNull SkinsGallery videoWinOnSkinsContainer,
            @NonNull FrameLayout videoWinOnThirdContainer,
            @NonNull LottieAnimationView videoWinOnThirdContainerAnimationView,
            @NonNull PlayingUserView videoWinPlayingUserView, @NonNull AppCompatTextView videoWinTextView,
            @NonNull ImageView waitingToPlayImageView) {
        this.rootView = rootView;
        this.appReviewIv = appReviewIv;
        this.appReviewTv = appReviewTv;
        this.emojiViewContainer = emojiViewContainer;
        this.errorViewIv = errorViewIv;
        this.errorViewTv = errorViewTv;
        this.ftueMachineIdView = ftueMachineIdView;
        this.ftuePromotionalEndImageView = ftuePromotionalEndImageView;
        this.ftuePromotionalLabelTextView = ftuePromotionalLabelTextView;
        this.imbOpenChat = imbOpenChat;
        this.oTvChatNotifications = oTvChatNotifications;
        this.oTvNoChatMessages = oTvNoChatMessages;
        this.rControlPanel = rControlPanel;
        this.svVideo = svVideo;
        this.tabChat = tabChat;
        this.tabFtueKeysContent = tabFtueKeysContent;
        this.tabFtueSkinCelebration = tabFtueSkinCelebration;
        this.tabFtueSkinsContent = tabFtueSkinsContent;
        this.tabIconChat3 = tabIconChat3;
        this.tabTopLine = tabTopLine;
        this.tgPlayingUnavailableTab = tgPlayingUnavailableTab;
        this.tgPlayingUserView = tgPlayingUserView;
        this.usersGridContainer = usersGridContainer;
        this.videoWinBackgroundFrameLayout = videoWinBackgroundFrameLayout;
        this.videoWinOnSecondContainer = videoWinOnSecondContainer;
        this.videoWinOnSkinsContainer = videoWinOnSkinsContainer;
        this.videoWinOnThirdContainer = videoWinOnThirdContainer;
        this.videoWinOnThirdContainerAnimationView = videoWinOnThirdContainerAnimationView;
        this.videoWinPlayingUserView = videoWinPlayingUserView;
        this.videoWinTextView = videoWinTextView;
        this.waitingToPlayImageView = waitingToPlayImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed in as the root.
        return rootView;
    }
}
