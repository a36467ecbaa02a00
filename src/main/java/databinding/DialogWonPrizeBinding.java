/*
 * Gives typed access to the twenty views of the dialog_won_prize layout under a ConstraintLayout
 * root: buttons, images, outlined text views, an animated ticket, a video player and two
 * constraint groups. inflate builds the layout detached, optionally adds it to a parent, and hands
 * the root to bind. bind looks up each view by id in a fixed order and either returns a fully
 * filled binding or throws naming the first id it could not find. The binding holds no state
 * beyond these final references and does not touch the views' content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.view.AnimatedTicketView;

/**
 * Binding for dialog_won_prize: closeImage, dialogAlveVikBackground, dialogAlveVikImage, dialogWonAnimatedTicket, dialogWonButtonHome, dialogWonDynamicCoinsImage, dialogWonDynamicCoinsRedeem, dialogWonClaimButton, dialogWonExchangeButton, dialogWonExchangeButtonText, dialogWonExchangeCoin, dialogWonExchangeCoinValue, dialogWonExchangeGroup, dialogWonPlayAgain, dialogWonPlayButton, dialogWonPlayButtonIcon, dialogWonPlayButtonText, dialogWonPlayGroup, videoView, yayButton.
 */
public final class DialogWonPrizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares the id closeImage with the free-play dialog's binding; resource ids are app-wide, but
     * each bind searches only its own tree, so the two never collide.
     */
    @NonNull
    public final AppCompatImageButton closeImage;

    @NonNull
    public final ImageView dialogAlveVikBackground;

    @NonNull
    public final ImageView dialogAlveVikImage;

    @NonNull
    public final AnimatedTicketView dialogWonAnimatedTicket;

    @NonNull
    public final AppCompatImageButton dialogWonButtonHome;

    @NonNull
    public final ImageView dialogWonDynamicCoinsImage;

    @NonNull
    public final OutlineTextView dialogWonDynamicCoinsRedeem;

    @NonNull
    public final ButtonPressableView dialogWonClaimButton;

    @NonNull
    public final ImageView dialogWonExchangeButton;

    @NonNull
    public final OutlineTextView dialogWonExchangeButtonText;

    @NonNull
    public final ImageView dialogWonExchangeCoin;

    @NonNull
    public final OutlineTextView dialogWonExchangeCoinValue;

    /**
     * A ConstraintLayout Group is a view in the tree whose visibility is pushed to every view it
     * references, so hiding or showing it acts on those views together, and a visibility set
     * directly on one of them can be overridden by the group.
     */
    @NonNull
    public final Group dialogWonExchangeGroup;

    @NonNull
    public final AppCompatTextView dialogWonPlayAgain;

    @NonNull
    public final ImageView dialogWonPlayButton;

    @NonNull
    public final ImageView dialogWonPlayButtonIcon;

    @NonNull
    public final OutlineTextView dialogWonPlayButtonText;

    /**
     * Second Group; which views it controls is set in the layout XML, not here.
     */
    @NonNull
    public final Group dialogWonPlayGroup;

    /**
     * ExoPlayer's PlayerView only draws a Player that is set on it; the binding attaches none, so
     * the dialog's code must supply one before anything plays.
     */
    @NonNull
    public final PlayerView videoView;

    @NonNull
    public final AppCompatButton yayButton;

    /**
     * Public, so code outside bind can build a binding, and the argument order must match bind's
     * call exactly. Seven parameters are ImageView and four are OutlineTextView, so swapping two
     * of the same type still compiles but wires each field to the wrong view.
     */
    public DialogWonPrizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeImage,
            @NonNull ImageView dialogAlveVikBackground,
            @NonNull ImageView dialogAlveVikImage,
            @NonNull AnimatedTicketView dialogWonAnimatedTicket,
            @NonNull AppCompatImageButton dialogWonButtonHome,
            @NonNull ImageView dialogWonDynamicCoinsImage,
            @NonNull OutlineTextView dialogWonDynamicCoinsRedeem,
            @NonNull ButtonPressableView dialogWonClaimButton,
            @NonNull ImageView dialogWonExchangeButton,
            @NonNull OutlineTextView dialogWonExchangeButtonText,
            @NonNull ImageView dialogWonExchangeCoin,
            @NonNull OutlineTextView dialogWonExchangeCoinValue,
            @NonNull Group dialogWonExchangeGroup,
            @NonNull AppCompatTextView dialogWonPlayAgain,
            @NonNull ImageView dialogWonPlayButton,
            @NonNull ImageView dialogWonPlayButtonIcon,
            @NonNull OutlineTextView dialogWonPlayButtonText,
            @NonNull Group dialogWonPlayGroup,
            @NonNull PlayerView videoView,
            @NonNull AppCompatButton yayButton) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.dialogAlveVikBackground = dialogAlveVikBackground;
        this.dialogAlveVikImage = dialogAlveVikImage;
        this.dialogWonAnimatedTicket = dialogWonAnimatedTicket;
        this.dialogWonButtonHome = dialogWonButtonHome;
        this.dialogWonDynamicCoinsImage = dialogWonDynamicCoinsImage;
        this.dialogWonDynamicCoinsRedeem = dialogWonDynamicCoinsRedeem;
        this.dialogWonClaimButton = dialogWonClaimButton;
        this.dialogWonExchangeButton = dialogWonExchangeButton;
        this.dialogWonExchangeButtonText = dialogWonExchangeButtonText;
        this.dialogWonExchangeCoin = dialogWonExchangeCoin;
        this.dialogWonExchangeCoinValue = dialogWonExchangeCoinValue;
        this.dialogWonExchangeGroup = dialogWonExchangeGroup;
        this.dialogWonPlayAgain = dialogWonPlayAgain;
        this.dialogWonPlayButton = dialogWonPlayButton;
        this.dialogWonPlayButtonIcon = dialogWonPlayButtonIcon;
        this.dialogWonPlayButtonText = dialogWonPlayButtonText;
        this.dialogWonPlayGroup = dialogWonPlayGroup;
        this.videoView = videoView;
        this.yayButton = yayButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWonPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent the root's layout_ attributes are dropped and the
        // result is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWonPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than the parent;
        // the parent, when given, only lends its LayoutParams, and the addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.dialog_won_prize, parent, false);
        if (attachToParent) {
            // Only reached with attachToParent true, where a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWonPrizeBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in a fixed order and stop at the first absent view; id always holds the
        // id being tried, so after a break it names that view. If both closeImage and yayButton
        // were missing, only closeImage would be reported.
        missingId: {
            id = R.id.closeImage;
            // findChildViewById looks only below rootView, and the generic result is cast on
            // assignment, so a view with the right id but an unrelated class throws
            // ClassCastException instead of breaking out.
            AppCompatImageButton closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.dialogAlveVikBackground;
            ImageView dialogAlveVikBackground = ViewBindings.findChildViewById(rootView, id);
            if (dialogAlveVikBackground == null) {
                break missingId;
            }

            id = R.id.dialogAlveVikImage;
            ImageView dialogAlveVikImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogAlveVikImage == null) {
                break missingId;
            }

            id = R.id.dialogWonAnimatedTicket;
            AnimatedTicketView dialogWonAnimatedTicket = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonAnimatedTicket == null) {
                break missingId;
            }

            id = R.id.dialogWonButtonHome;
            AppCompatImageButton dialogWonButtonHome = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonButtonHome == null) {
                break missingId;
            }

            id = R.id.dialogWonDynamicCoinsImage;
            ImageView dialogWonDynamicCoinsImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonDynamicCoinsImage == null) {
                break missingId;
            }

            id = R.id.dialogWonDynamicCoinsRedeem;
            OutlineTextView dialogWonDynamicCoinsRedeem = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonDynamicCoinsRedeem == null) {
                break missingId;
            }

            id = R.id.dialogWonClaimButton;
            ButtonPressableView dialogWonClaimButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonClaimButton == null) {
                break missingId;
            }

            id = R.id.dialogWonExchangeButton;
            ImageView dialogWonExchangeButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonExchangeButton == null) {
                break missingId;
            }

            id = R.id.dialogWonExchangeButtonText;
            OutlineTextView dialogWonExchangeButtonText = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonExchangeButtonText == null) {
                break missingId;
            }

            id = R.id.dialogWonExchangeCoin;
            ImageView dialogWonExchangeCoin = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonExchangeCoin == null) {
                break missingId;
            }

            id = R.id.dialogWonExchangeCoinValue;
            OutlineTextView dialogWonExchangeCoinValue = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonExchangeCoinValue == null) {
                break missingId;
            }

            id = R.id.dialogWonExchangeGroup;
            // Group extends View and sits in the tree like any other child, so it is found and
            // checked the same way.
            Group dialogWonExchangeGroup = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonExchangeGroup == null) {
                break missingId;
            }

            id = R.id.dialogWonPlayAgain;
            AppCompatTextView dialogWonPlayAgain = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonPlayAgain == null) {
                break missingId;
            }

            id = R.id.dialogWonPlayButton;
            ImageView dialogWonPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonPlayButton == null) {
                break missingId;
            }

            id = R.id.dialogWonPlayButtonIcon;
            ImageView dialogWonPlayButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonPlayButtonIcon == null) {
                break missingId;
            }

            id = R.id.dialogWonPlayButtonText;
            OutlineTextView dialogWonPlayButtonText = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonPlayButtonText == null) {
                break missingId;
            }

            id = R.id.dialogWonPlayGroup;
            Group dialogWonPlayGroup = ViewBindings.findChildViewById(rootView, id);
            if (dialogWonPlayGroup == null) {
                break missingId;
            }

            id = R.id.videoView;
            // Same id as the video view in the free-play dialog; only this tree is searched, so
            // there is no clash.
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.yayButton;
            AppCompatButton yayButton = ViewBindings.findChildViewById(rootView, id);
            if (yayButton == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast requires the inflated root
            // to be a ConstraintLayout.
            return new DialogWonPrizeBinding((ConstraintLayout) rootView, closeImage, dialogAlveVikBackground, dialogAlveVikImage, dialogWonAnimatedTicket, dialogWonButtonHome, dialogWonDynamicCoinsImage, dialogWonDynamicCoinsRedeem, dialogWonClaimButton, dialogWonExchangeButton, dialogWonExchangeButtonText, dialogWonExchangeCoin, dialogWonExchangeCoinValue, dialogWonExchangeGroup, dialogWonPlayAgain, dialogWonPlayButton, dialogWonPlayButtonIcon, dialogWonPlayButtonText, dialogWonPlayGroup, videoView, yayButton);
        }
        // Produces the full resource name, such as one ending in id/yayButton, so the exception
        // text identifies the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
