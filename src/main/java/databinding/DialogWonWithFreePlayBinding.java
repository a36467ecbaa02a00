/*
 * Gives typed access to the six views of dialog_won_with_free_play under a ConstraintLayout root:
 * a close button, two action buttons, two prize images and a video player. inflate creates the
 * tree detached and passes its root to bind, which resolves each view by id and throws on the
 * first one it cannot find. Types are written fully qualified, so no imports are needed for them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for dialog_won_with_free_play: the won-prize dialog with a free play.
 */
public final class DialogWonWithFreePlayBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Same id as closeImage in the won-prize dialog binding; lookup is scoped to this layout's
     * tree, so the two do not clash.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeImage;

    @NonNull
    public final com.synorio.norbevex.apputils.views.button.NorbevexActionButton dialogWonFreePlayBackToLobby;

    @NonNull
    public final android.widget.ImageView dialogWonFreePlayPrizeBackground;

    @NonNull
    public final android.widget.ImageView dialogWonFreePlayPrizeImage;

    @NonNull
    public final com.synorio.norbevex.apputils.views.button.NorbevexActionButton dialogWonFreePlayToPrizes;

    /**
     * PlayerView draws only a Player set on it later; nothing here assigns one.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView videoView;

    /**
     * Public constructor taking the views in bind's order; the two action-button parameters share
     * a type, as do the two ImageView parameters, so swapping either pair still compiles but binds
     * the wrong views.
     */
    public DialogWonWithFreePlayBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageButton closeImage, @NonNull com.synorio.norbevex.apputils.views.button.NorbevexActionButton dialogWonFreePlayBackToLobby, @NonNull android.widget.ImageView dialogWonFreePlayPrizeBackground, @NonNull android.widget.ImageView dialogWonFreePlayPrizeImage, @NonNull com.synorio.norbevex.apputils.views.button.NorbevexActionButton dialogWonFreePlayToPrizes, @NonNull com.google.android.exoplayer2.ui.PlayerView videoView) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.dialogWonFreePlayBackToLobby = dialogWonFreePlayBackToLobby;
        this.dialogWonFreePlayPrizeBackground = dialogWonFreePlayPrizeBackground;
        this.dialogWonFreePlayPrizeImage = dialogWonFreePlayPrizeImage;
        this.dialogWonFreePlayToPrizes = dialogWonFreePlayToPrizes;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWonWithFreePlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWonWithFreePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached so inflate returns the layout's root, not the parent; attachment happens
        // only through addView below, which throws NullPointerException if attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.dialog_won_with_free_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWonWithFreePlayBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the first view not found; views
        // after it are not searched.
        missingId: {
            id = R.id.closeImage;
            androidx.appcompat.widget.AppCompatImageButton closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // The resource ids for the next four views are snake_case while the fields are
            // camelCase; the two are linked only through these lines, so renaming an id in the
            // layout means editing the matching lookup here too.
            id = R.id.dialog_won_free_play_back_to_lobby;
            com.synorio.norbevex.apputils.views.button.NorbevexActionButton dialogWonFreePlayBackToLobby = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonFreePlayBackToLobby == null) {
                break missingId;
            }

            id = R.id.dialog_won_free_play_prize_background;
            android.widget.ImageView dialogWonFreePlayPrizeBackground = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonFreePlayPrizeBackground == null) {
                break missingId;
            }

            id = R.id.dialog_won_free_play_prize_image;
            android.widget.ImageView dialogWonFreePlayPrizeImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonFreePlayPrizeImage == null) {
                break missingId;
            }

            id = R.id.dialog_won_free_play_to_prizes;
            com.synorio.norbevex.apputils.views.button.NorbevexActionButton dialogWonFreePlayToPrizes = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonFreePlayToPrizes == null) {
                break missingId;
            }

            id = R.id.videoView;
            com.google.android.exoplayer2.ui.PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // All six found; the cast fails with ClassCastException unless the layout root is a
            // ConstraintLayout.
            return new DialogWonWithFreePlayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeImage, dialogWonFreePlayBackToLobby, dialogWonFreePlayPrizeBackground, dialogWonFreePlayPrizeImage, dialogWonFreePlayToPrizes, videoView);
        }
        // Turns the int id into a full name, such as one ending in id/videoView, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
