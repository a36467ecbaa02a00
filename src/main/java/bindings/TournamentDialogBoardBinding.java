/*
 * Gives typed access to the twelve views of the dialog_tournament_board layout. These are two
 * buttons, a ConstraintLayout Group, a progress bar, the board's RecyclerView, six text views and
 * a logo. bind looks up the views in order by their tournament_board_* IDs and builds the binding
 * only when all of them are present. The first absent view becomes an exception that carries its
 * resource name. Several field names do not follow their IDs, so the lookups in bind are the
 * reference for which text view each field holds.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/** Binding for dialog_tournament_board: backButton, group, menuButton, progress, recycler, textFive, textFour, textOne, textThree, textTwo, titleText, tournamentBoardLogo. */
public final class TournamentDialogBoardBinding implements ViewBinding {
    /**
     * Holds the dialog's root, which getRoot exposes to whoever shows the dialog.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    /**
     * A ConstraintLayout Group has no drawing of its own. It sets the visibility of the views it
     * references, so changing this group shows or hides several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView tournamentBoardLogo;

    /**
     * Takes views that have already been found. bind is the path that ensures none of them is
     * null.
     */
    public TournamentDialogBoardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton,
            @NonNull Group group,
            @NonNull AppCompatImageButton menuButton,
            @NonNull ProgressBar progress,
            @NonNull RecyclerView recycler,
            @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView titleText,
            @NonNull ImageView tournamentBoardLogo) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.group = group;
        this.menuButton = menuButton;
        this.progress = progress;
        this.recycler = recycler;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
        this.tournamentBoardLogo = tournamentBoardLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TournamentDialogBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned on its own, for example to
        // become a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TournamentDialogBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout's own root comes back for bind. It is added to
        // the parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tournament_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TournamentDialogBoardBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labelled block to one throw, with id holding the
        // ID that was not found.
        missingId: {
            id = R.id.tournament_board_back_button;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // A Group is found like any other child view, so a layout without this helper fails
            // here.
            id = R.id.tournament_board_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.tournament_board_menu_button;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.tournament_board_progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tournament_board_recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // textFive is bound to the board's timer text.
            id = R.id.tournament_board_timer_text;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            // textFour is bound to the "you get" title.
            id = R.id.tournament_board_you_get_title;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            // textOne is bound to the rank text.
            id = R.id.tournament_board_rank_text;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            // textThree is bound to the reward text.
            id = R.id.tournament_board_reward_text;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // textTwo is bound to the "your ranking" title.
            id = R.id.tournament_board_your_ranking_title;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // titleText is bound to the bottom text, not to a title ID.
            id = R.id.tournament_board_bottom_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tournament_board_logo;
            ImageView tournamentBoardLogo = ViewBindings.findChildViewById(rootView, id);
            if (tournamentBoardLogo == null) {
                break missingId;
            }

            // Runs only after all twelve lookups have found their views. The root must be a
            // ConstraintLayout for the cast.
            return new TournamentDialogBoardBinding((ConstraintLayout) rootView, backButton, group, menuButton, progress, recycler, textFive, textFour, textOne, textThree, textTwo, titleText, tournamentBoardLogo);
        }
        // The resource name, such as one ending in "id/tournament_board_logo", tells which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

