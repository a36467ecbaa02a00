/*
 * Binds dialog_tournament_reward, a tournament reward dialog. Its ConstraintLayout root holds
 * reward amount, rank, rank label, received and practice texts, a logo, a text image, two beam
 * images, one action button and a Group that switches the amount views' visibility together.
 * inflate creates the tree and calls bind, which finds the eleven children by id in the same
 * alphabetical order as the fields and constructs the binding only if all of them are found. The
 * first child it cannot find stops the lookup, and the NullPointerException that follows names
 * that child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for dialog_tournament_reward: tournamentRewardAmount, tournamentRewardAmountVisibilityGroup, tournamentRewardBigBeams, tournamentRewardButton, tournamentRewardLogo, tournamentRewardPracticeMakesPerfect, tournamentRewardRank, tournamentRewardRankLabel, tournamentRewardSmallBeams, tournamentRewardTextImage, tournamentRewardYouReceived.
 */
public final class DialogTournamentRewardBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with its ConstraintLayout type, so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tournamentRewardAmount;

    /**
     * A ConstraintLayout Group is a helper, not a drawn view. Setting its visibility applies to
     * every view it references in the layout, so those views are shown or hidden together through
     * this one field.
     */
    @NonNull
    public final Group tournamentRewardAmountVisibilityGroup;

    @NonNull
    public final ImageView tournamentRewardBigBeams;

    @NonNull
    public final ButtonPressableView tournamentRewardButton;

    @NonNull
    public final ImageView tournamentRewardLogo;

    @NonNull
    public final AppCompatTextView tournamentRewardPracticeMakesPerfect;

    @NonNull
    public final AppCompatTextView tournamentRewardRank;

    @NonNull
    public final AppCompatTextView tournamentRewardRankLabel;

    @NonNull
    public final ImageView tournamentRewardSmallBeams;

    @NonNull
    public final ImageView tournamentRewardTextImage;

    @NonNull
    public final AppCompatTextView tournamentRewardYouReceived;

    /**
     * Takes eleven views in field order. Five are AppCompatTextView and four are ImageView, so
     * swapped arguments within either type compile unnoticed and bind text or images to the wrong
     * field.
     */
    public DialogTournamentRewardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tournamentRewardAmount,
            @NonNull Group tournamentRewardAmountVisibilityGroup,
            @NonNull ImageView tournamentRewardBigBeams,
            @NonNull ButtonPressableView tournamentRewardButton,
            @NonNull ImageView tournamentRewardLogo,
            @NonNull AppCompatTextView tournamentRewardPracticeMakesPerfect,
            @NonNull AppCompatTextView tournamentRewardRank,
            @NonNull AppCompatTextView tournamentRewardRankLabel,
            @NonNull ImageView tournamentRewardSmallBeams,
            @NonNull ImageView tournamentRewardTextImage,
            @NonNull AppCompatTextView tournamentRewardYouReceived) {
        this.rootView = rootView;
        this.tournamentRewardAmount = tournamentRewardAmount;
        this.tournamentRewardAmountVisibilityGroup = tournamentRewardAmountVisibilityGroup;
        this.tournamentRewardBigBeams = tournamentRewardBigBeams;
        this.tournamentRewardButton = tournamentRewardButton;
        this.tournamentRewardLogo = tournamentRewardLogo;
        this.tournamentRewardPracticeMakesPerfect = tournamentRewardPracticeMakesPerfect;
        this.tournamentRewardRank = tournamentRewardRank;
        this.tournamentRewardRankLabel = tournamentRewardRankLabel;
        this.tournamentRewardSmallBeams = tournamentRewardSmallBeams;
        this.tournamentRewardTextImage = tournamentRewardTextImage;
        this.tournamentRewardYouReceived = tournamentRewardYouReceived;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTournamentRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not resolved, and the caller
        // is left to place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTournamentRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so that bind receives its root and not the parent;
        // attaching is done by addView. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_tournament_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTournamentRewardBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of a lookup that failed is still available
        // after the break.
        int id;
        missingId: {
            // Lookups follow field order, and each failure jumps straight past the constructor
            // call to the error path.
            id = R.id.tournamentRewardAmount;
            AppCompatTextView tournamentRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardAmount == null) {
                break missingId;
            }

            // Group is itself a View subclass, so findChildViewById returns it like any child, and
            // a missing Group fails bind the same way a missing visible view does.
            id = R.id.tournamentRewardAmountVisibilityGroup;
            Group tournamentRewardAmountVisibilityGroup = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardAmountVisibilityGroup == null) {
                break missingId;
            }

            id = R.id.tournamentRewardBigBeams;
            ImageView tournamentRewardBigBeams = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardBigBeams == null) {
                break missingId;
            }

            id = R.id.tournamentRewardButton;
            ButtonPressableView tournamentRewardButton = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardButton == null) {
                break missingId;
            }

            id = R.id.tournamentRewardLogo;
            ImageView tournamentRewardLogo = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardLogo == null) {
                break missingId;
            }

            id = R.id.tournamentRewardPracticeMakesPerfect;
            AppCompatTextView tournamentRewardPracticeMakesPerfect = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardPracticeMakesPerfect == null) {
                break missingId;
            }

            id = R.id.tournamentRewardRank;
            AppCompatTextView tournamentRewardRank = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardRank == null) {
                break missingId;
            }

            id = R.id.tournamentRewardRankLabel;
            AppCompatTextView tournamentRewardRankLabel = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardRankLabel == null) {
                break missingId;
            }

            id = R.id.tournamentRewardSmallBeams;
            ImageView tournamentRewardSmallBeams = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardSmallBeams == null) {
                break missingId;
            }

            id = R.id.tournamentRewardTextImage;
            ImageView tournamentRewardTextImage = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardTextImage == null) {
                break missingId;
            }

            id = R.id.tournamentRewardYouReceived;
            AppCompatTextView tournamentRewardYouReceived = ViewBindings.findChildViewById(rootView, id);
            if (tournamentRewardYouReceived == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new DialogTournamentRewardBinding((ConstraintLayout) rootView, tournamentRewardAmount, tournamentRewardAmountVisibilityGroup, tournamentRewardBigBeams, tournamentRewardButton, tournamentRewardLogo, tournamentRewardPracticeMakesPerfect, tournamentRewardRank, tournamentRewardRankLabel, tournamentRewardSmallBeams, tournamentRewardTextImage, tournamentRewardYouReceived);
        }
        // Example: if only tournamentRewardRankLabel is missing, the first seven lookups succeed,
        // the eighth breaks with id equal to R.id.tournamentRewardRankLabel, and the message ends
        // with id/tournamentRewardRankLabel.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so code that wants to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
