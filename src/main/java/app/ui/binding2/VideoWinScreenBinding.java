/*
 * Maps the video_win_screen layout onto twenty-six typed view references plus its ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which looks up each view by id in
 * declaration order. It stops at the first absent view and throws a NullPointerException naming
 * it; otherwise it hands every reference to the public constructor in the same order. The views
 * include a PlayerView, progress views, an AvatarView and a YouWinView, but the binding only
 * stores them and starts no playback or animation. Because the constructor is public, code can
 * also build an instance from views found some other way, bypassing bind's lookups.
 */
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.view.AvatarView;
import com.synorio.norbevex.util.view.game.YouWinView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class VideoWinScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundFrameImageView;

    /**
     * bounceButton, claimBounceButton and playAgainClaimBounceButton are all FrameLayouts, so the
     * compiler cannot catch them being passed in swapped positions.
     */
    @NonNull
    public final FrameLayout bounceButton;

    @NonNull
    public final FrameLayout claimBounceButton;

    @NonNull
    public final ButtonPressableView claimBtn;

    @NonNull
    public final FrameLayout canvas;

    /**
     * A ConstraintLayout found by id under the root. It is always a different object from
     * rootView, because findChildViewById searches only below the view it is given.
     */
    @NonNull
    public final ConstraintLayout clMainGame;

    @NonNull
    public final ImageView confettiImageDump;

    @NonNull
    public final OutlineTextView outlineTextView2;

    @NonNull
    public final OutlineTextView outlineTextView3;

    @NonNull
    public final FrameLayout playAgainClaimBounceButton;

    @NonNull
    public final FullScreenProgress progressBar;

    @NonNull
    public final ImageView rmDefaultImageView;

    @NonNull
    public final AvatarView rmLevelView;

    @NonNull
    public final FrameLayout rmMain;

    /**
     * Declared as plain View, so whatever class the layout uses for this id is accepted without a
     * cast failure.
     */
    @NonNull
    public final View space7;

    @NonNull
    public final ImageView videoWinBackgroundFrameImageView;

    /**
     * videoWinGoBackFrameCircle and videoWinPlayAgainFrameCircle share the
     * InfiniteCircularProgressView type, so only their argument order keeps them apart.
     */
    @NonNull
    public final InfiniteCircularProgressView videoWinGoBackFrameCircle;

    @NonNull
    public final ImageView videoWinGoBackFrameImageView;

    @NonNull
    public final InfiniteCircularProgressView videoWinPlayAgainFrameCircle;

    @NonNull
    public final ImageView videoWinPlayAgainFrameImageView;

    @NonNull
    public final ImageView videoWinRaindropImage;

    /**
     * An ExoPlayer PlayerView; nothing in this class attaches a player to it or releases one.
     */
    @NonNull
    public final PlayerView videoWinSurfaceView;

    /**
     * videoWinTextView and videoWinTextView2 are both AppCompatTextView and sit next to each other
     * in the constructor, so a swap compiles.
     */
    @NonNull
    public final AppCompatTextView videoWinTextView;

    @NonNull
    public final AppCompatTextView videoWinTextView2;

    @NonNull
    public final ImageView winIcon;

    @NonNull
    public final YouWinView winView;

    public VideoWinScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundFrameImageView,
            @NonNull FrameLayout bounceButton, @NonNull FrameLayout claimBounceButton,
            @NonNull ButtonPressableView claimBtn,
            @NonNull FrameLayout canvas, @NonNull ConstraintLayout clMainGame, @NonNull ImageView confettiImageDump,
            @NonNull OutlineTextView outlineTextView2, @NonNull OutlineTextView outlineTextView3,
            @NonNull FrameLayout playAgainClaimBounceButton,
            @NonNull FullScreenProgress progressBar, @NonNull ImageView rmDefaultImageView,
            @NonNull AvatarView rmLevelView,
            @NonNull FrameLayout rmMain, @NonNull View space7, @NonNull ImageView videoWinBackgroundFrameImageView,
            @NonNull InfiniteCircularProgressView videoWinGoBackFrameCircle,
            @NonNull ImageView videoWinGoBackFrameImageView,
            @NonNull InfiniteCircularProgressView videoWinPlayAgainFrameCircle,
            @NonNull ImageView videoWinPlayAgainFrameImageView, @NonNull ImageView videoWinRaindropImage,
            @NonNull PlayerView videoWinSurfaceView, @NonNull AppCompatTextView videoWinTextView,
            @NonNull AppCompatTextView videoWinTextView2, @NonNull ImageView winIcon, @NonNull YouWinView winView) {
        // Twenty-six views arrive by position, eight of them ImageView and five FrameLayout, so a
        // misordered call often still compiles. bind passes its locals in exactly the field order.
        this.rootView = rootView;
        this.backgroundFrameImageView = backgroundFrameImageView;
        this.bounceButton = bounceButton;
        this.claimBounceButton = claimBounceButton;
        this.claimBtn = claimBtn;
        this.canvas = canvas;
        this.clMainGame = clMainGame;
        this.confettiImageDump = confettiImageDump;
        this.outlineTextView2 = outlineTextView2;
        this.outlineTextView3 = outlineTextView3;
        this.playAgainClaimBounceButton = playAgainClaimBounceButton;
        this.progressBar = progressBar;
        this.rmDefaultImageView = rmDefaultImageView;
        this.rmLevelView = rmLevelView;
        this.rmMain = rmMain;
        this.space7 = space7;
        this.videoWinBackgroundFrameImageView = videoWinBackgroundFrameImageView;
        this.videoWinGoBackFrameCircle = videoWinGoBackFrameCircle;
        this.videoWinGoBackFrameImageView = videoWinGoBackFrameImageView;
        this.videoWinPlayAgainFrameCircle = videoWinPlayAgainFrameCircle;
        this.videoWinPlayAgainFrameImageView = videoWinPlayAgainFrameImageView;
        this.videoWinRaindropImage = videoWinRaindropImage;
        this.videoWinSurfaceView = videoWinSurfaceView;
        this.videoWinTextView = videoWinTextView;
        this.videoWinTextView2 = videoWinTextView2;
        this.winIcon = winIcon;
        this.winView = winView;
    }

    /**
     * Returns View rather than ConstraintLayout, so callers that need ConstraintLayout methods
     * read the public rootView field instead.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoWinScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is returned unattached and no parent is available to
        // build its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoWinScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root. When attaching
        // is requested, addView does it and needs the parent to be non-null.
        View root = inflater.inflate(R.layout.video_win_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated trees still go through bind's checks, so a layout edit that drops or
        // renames an id surfaces here at inflation time.
        return bind(root);
    }

    @NonNull
    public static VideoWinScreenBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and read only on the failure path, where it identifies
        // the lookup that returned null.
        int id;
        // For example, if the layout lacks canvas, the first four lookups succeed, id becomes
        // R.id.canvas, and findChildViewById returns null. The break then skips the remaining
        // lookups and the return, and the message names canvas's resource.
        missingId: {
            id = R.id.backgroundFrameImageView;
            // findChildViewById returns null when no view below the root carries the id. The
            // result is cast to the local's type, so a view of another class throws
            // ClassCastException rather than taking the break.
            ImageView backgroundFrameImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundFrameImageView == null) {
                break missingId;
            }

            id = R.id.bounceButton;
            FrameLayout bounceButton = ViewBindings.findChildViewById(rootView, id);
            if (bounceButton == null) {
                break missingId;
            }

            id = R.id.claimBounceButton;
            FrameLayout claimBounceButton = ViewBindings.findChildViewById(rootView, id);
            if (claimBounceButton == null) {
                break missingId;
            }

            id = R.id.claimBtn;
            ButtonPressableView claimBtn = ViewBindings.findChildViewById(rootView, id);
            if (claimBtn == null) {
                break missingId;
            }

            id = R.id.canvas;
            FrameLayout canvas = ViewBindings.findChildViewById(rootView, id);
            if (canvas == null) {
                break missingId;
            }

            id = R.id.clMainGame;
            ConstraintLayout clMainGame = ViewBindings.findChildViewById(rootView, id);
            if (clMainGame == null) {
                break missingId;
            }

            id = R.id.confettiImageDump;
            ImageView confettiImageDump = ViewBindings.findChildViewById(rootView, id);
            if (confettiImageDump == null) {
                break missingId;
            }

            id = R.id.outlineTextView2;
            OutlineTextView outlineTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (outlineTextView2 == null) {
                break missingId;
            }

            id = R.id.outlineTextView3;
            OutlineTextView outlineTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (outlineTextView3 == null) {
                break missingId;
            }

            id = R.id.playAgainClaimBounceButton;
            FrameLayout playAgainClaimBounceButton = ViewBindings.findChildViewById(rootView, id);
            if (playAgainClaimBounceButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            FullScreenProgress progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rmDefaultImageView;
            ImageView rmDefaultImageView = ViewBindings.findChildViewById(rootView, id);
            if (rmDefaultImageView == null) {
                break missingId;
            }

            id = R.id.rmLevelView;
            AvatarView rmLevelView = ViewBindings.findChildViewById(rootView, id);
            if (rmLevelView == null) {
                break missingId;
            }

            id = R.id.rmMain;
            FrameLayout rmMain = ViewBindings.findChildViewById(rootView, id);
            if (rmMain == null) {
                break missingId;
            }

            id = R.id.space7;
            View space7 = ViewBindings.findChildViewById(rootView, id);
            if (space7 == null) {
                break missingId;
            }

            id = R.id.videoWinBackgroundFrameImageView;
            ImageView videoWinBackgroundFrameImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinBackgroundFrameImageView == null) {
                break missingId;
            }

            id = R.id.videoWinGoBackFrameCircle;
            InfiniteCircularProgressView videoWinGoBackFrameCircle = ViewBindings.findChildViewById(rootView, id);
            if (videoWinGoBackFrameCircle == null) {
                break missingId;
            }

            id = R.id.videoWinGoBackFrameImageView;
            ImageView videoWinGoBackFrameImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinGoBackFrameImageView == null) {
                break missingId;
            }

            id = R.id.videoWinPlayAgainFrameCircle;
            InfiniteCircularProgressView videoWinPlayAgainFrameCircle = ViewBindings.findChildViewById(rootView, id);
            if (videoWinPlayAgainFrameCircle == null) {
                break missingId;
            }

            id = R.id.videoWinPlayAgainFrameImageView;
            ImageView videoWinPlayAgainFrameImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinPlayAgainFrameImageView == null) {
                break missingId;
            }

            id = R.id.videoWinRaindropImage;
            ImageView videoWinRaindropImage = ViewBindings.findChildViewById(rootView, id);
            if (videoWinRaindropImage == null) {
                break missingId;
            }

            id = R.id.videoWinSurfaceView;
            // The layout must declare a PlayerView or a subclass under this id, or the assignment
            // fails with ClassCastException.
            PlayerView videoWinSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinSurfaceView == null) {
                break missingId;
            }

            id = R.id.videoWinTextView;
            AppCompatTextView videoWinTextView = ViewBindings.findChildViewById(rootView, id);
            if (videoWinTextView == null) {
                break missingId;
            }

            id = R.id.videoWinTextView2;
            AppCompatTextView videoWinTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (videoWinTextView2 == null) {
                break missingId;
            }

            id = R.id.winIcon;
            ImageView winIcon = ViewBindings.findChildViewById(rootView, id);
            if (winIcon == null) {
                break missingId;
            }

            id = R.id.winView;
            // This is the last lookup; reaching the return below means all twenty-six views were
            // found.
            YouWinView winView = ViewBindings.findChildViewById(rootView, id);
            if (winView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and runs only after every lookup passes,
            // so a wrong root type surfaces as ClassCastException, not as the missing-view
            // exception.
            return new VideoWinScreenBinding((ConstraintLayout) rootView, backgroundFrameImageView, bounceButton, claimBounceButton, claimBtn, canvas, clMainGame, confettiImageDump, outlineTextView2, outlineTextView3, playAgainClaimBounceButton, progressBar, rmDefaultImageView, rmLevelView, rmMain, space7, videoWinBackgroundFrameImageView, videoWinGoBackFrameCircle, videoWinGoBackFrameImageView, videoWinPlayAgainFrameCircle, videoWinPlayAgainFrameImageView, videoWinRaindropImage, videoWinSurfaceView, videoWinTextView, videoWinTextView2, winIcon, winView);
        }
        // getResourceName gives the full package:type/entry name of the failed id. The String may
        // share the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so neither bind nor the inflate methods declare a
        // throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
