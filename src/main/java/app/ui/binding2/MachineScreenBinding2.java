package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

    @NonNull
    public static MachineScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MachineScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.machine_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MachineScreenBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appReviewIv;
            ImageView appReviewIv = ViewBindings.findChildViewById(rootView, id);
            if (appReviewIv == null) {
                break missingId;
            }

            id = R.id.appReviewTv;
            OutlineTextView appReviewTv = ViewBindings.findChildViewById(rootView, id);
            if (appReviewTv == null) {
                break missingId;
            }

            id = R.id.emojiViewContainer;
            EmojiAnimatedView emojiViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (emojiViewContainer == null) {
                break missingId;
            }

            id = R.id.errorViewIv;
            ImageView errorViewIv = ViewBindings.findChildViewById(rootView, id);
            if (errorViewIv == null) {
                break missingId;
            }

            id = R.id.errorViewTv;
            OutlineTextView errorViewTv = ViewBindings.findChildViewById(rootView, id);
            if (errorViewTv == null) {
                break missingId;
            }

            id = R.id.ftueMachineIdView;
            MachineIdView ftueMachineIdView = ViewBindings.findChildViewById(rootView, id);
            if (ftueMachineIdView == null) {
                break missingId;
            }

            id = R.id.ftuePromotionalEndImageView;
            ImageView ftuePromotionalEndImageView = ViewBindings.findChildViewById(rootView, id);
            if (ftuePromotionalEndImageView == null) {
                break missingId;
            }

            id = R.id.ftuePromotionalLabelTextView;
            AppCompatTextView ftuePromotionalLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (ftuePromotionalLabelTextView == null) {
                break missingId;
            }

            id = R.id.imbOpenChat;
            ImageView imbOpenChat = ViewBindings.findChildViewById(rootView, id);
            if (imbOpenChat == null) {
                break missingId;
            }

            id = R.id.oTvChatNotifications;
            OutlineTextView oTvChatNotifications = ViewBindings.findChildViewById(rootView, id);
            if (oTvChatNotifications == null) {
                break missingId;
            }

            id = R.id.oTvNoChatMessages;
            OutlineTextView oTvNoChatMessages = ViewBindings.findChildViewById(rootView, id);
            if (oTvNoChatMessages == null) {
                break missingId;
            }

            id = R.id.rControlPanel;
            RegularControlPanel rControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (rControlPanel == null) {
                break missingId;
            }

            id = R.id.svVideo;
            StyledPlayerView svVideo = ViewBindings.findChildViewById(rootView, id);
            if (svVideo == null) {
                break missingId;
            }

            id = R.id.tabChat;
            FragmentContainerView tabChat = ViewBindings.findChildViewById(rootView, id);
            if (tabChat == null) {
                break missingId;
            }

            id = R.id.tabFtueKeysContent;
            GarteRiaMachineView tabFtueKeysContent = ViewBindings.findChildViewById(rootView, id);
            if (tabFtueKeysContent == null) {
                break missingId;
            }

            id = R.id.tabFtueSkinCelebration;
            SkinZenriRenView tabFtueSkinCelebration = ViewBindings.findChildViewById(rootView, id);
            if (tabFtueSkinCelebration == null) {
                break missingId;
            }

            id = R.id.tabFtueSkinsContent;
            SkinsFtueMachineView tabFtueSkinsContent = ViewBindings.findChildViewById(rootView, id);
            if (tabFtueSkinsContent == null) {
                break missingId;
            }

            id = R.id.tabIconChat3;
            AppCompatImageButton tabIconChat3 = ViewBindings.findChildViewById(rootView, id);
            if (tabIconChat3 == null) {
                break missingId;
            }

            id = R.id.tabTopLine;
            View tabTopLine = ViewBindings.findChildViewById(rootView, id);
            if (tabTopLine == null) {
                break missingId;
            }

            id = R.id.tgPlayingUnavailableTab;
            Group tgPlayingUnavailableTab = ViewBindings.findChildViewById(rootView, id);
            if (tgPlayingUnavailableTab == null) {
                break missingId;
            }

            id = R.id.tgPlayingUserView;
            UserInLineView tgPlayingUserView = ViewBindings.findChildViewById(rootView, id);
            if (tgPlayingUserView == null) {
                break missingId;
            }

            id = R.id.usersGridContainer;
            InfiniteCircularProgressView usersGridContainer = ViewBindings.findChildViewById(rootView, id);
            if (usersGridContainer == null) {
                break missingId;
            }

            id = R.id.videoWinBackgroundFrameLayout;
            ImageView videoWinBackgroundFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoWinBackgroundFrameLayout == null) {
                break missingId;
            }

            id = R.id.videoWinOnSecondContainer;
            FrameLayout videoWinOnSecondContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoWinOnSecondContainer == null) {
                break missingId;
            }

            id = R.id.videoWinOnSkinsContainer;
            SkinsGallery videoWinOnSkinsContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoWinOnSkinsContainer == null) {
                break missingId;
            }

            id = R.id.videoWinOnThirdContainer;
            FrameLayout videoWinOnThirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoWinOnThirdContainer == null) {
                break missingId;
            }

            id = R.id.videoWinOnThirdContainerAnimationView;
            LottieAnimationView videoWinOnThirdContainerAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinOnThirdContainerAnimationView == null) {
                break missingId;
            }

            id = R.id.videoWinPlayingUserView;
            PlayingUserView videoWinPlayingUserView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinPlayingUserView == null) {
                break missingId;
            }

            id = R.id.videoWinTextView;
            AppCompatTextView videoWinTextView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinTextView == null) {
                break missingId;
            }

            id = R.id.waitingToPlayImageView;
            ImageView waitingToPlayImageView = ViewBindings.findChildViewById(rootView, id);
            if (waitingToPlayImageView == null) {
                break missingId;
            }

            return new MachineScreenBinding2((ConstraintLayout) rootView, appReviewIv, appReviewTv, emojiViewContainer, errorViewIv, errorViewTv, ftueMachineIdView, ftuePromotionalEndImageView, ftuePromotionalLabelTextView, imbOpenChat, oTvChatNotifications, oTvNoChatMessages, rControlPanel, svVideo, tabChat, tabFtueKeysContent, tabFtueSkinCelebration, tabFtueSkinsContent, tabIconChat3, tabTopLine, tgPlayingUnavailableTab, tgPlayingUserView, usersGridContainer, videoWinBackgroundFrameLayout, videoWinOnSecondContainer, videoWinOnSkinsContainer, videoWinOnThirdContainer, videoWinOnThirdContainerAnimationView, videoWinPlayingUserView, videoWinTextView, waitingToPlayImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
