/*
 * Inflates the dialog_tournament_tutorial layout and exposes its root ConstraintLayout with ten
 * child views: a ButtonPressableView, four step images numbered 0 to 3, two arrows and three
 * texts. inflate creates the view tree and passes it to bind. bind resolves each child by resource
 * ID in a fixed order, stops at the first that cannot be found and throws an exception naming it.
 * The built object stores only the references and has no other state.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for dialog_tournament_tutorial: tournamentTutorialGreenButton, tournamentTutorialStep0, tournamentTutorialStep1, tournamentTutorialStep1Arrow, tournamentTutorialStep1Text, tournamentTutorialStep2, tournamentTutorialStep2Arrow, tournamentTutorialStep2Text, tournamentTutorialStep3, tournamentTutorialStep3Text.
 */
public final class TournamentTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView tournamentTutorialGreenButton;

    @NonNull
    public final ImageView tournamentTutorialStep0;

    @NonNull
    public final ImageView tournamentTutorialStep1;

    @NonNull
    public final ImageView tournamentTutorialStep1Arrow;

    @NonNull
    public final AppCompatTextView tournamentTutorialStep1Text;

    @NonNull
    public final ImageView tournamentTutorialStep2;

    @NonNull
    public final ImageView tournamentTutorialStep2Arrow;

    @NonNull
    public final AppCompatTextView tournamentTutorialStep2Text;

    @NonNull
    public final ImageView tournamentTutorialStep3;

    @NonNull
    public final AppCompatTextView tournamentTutorialStep3Text;

    /**
     * Stores the eleven arguments as given without checking them; bind is the only code here that
     * derives them from one layout.
     */
    public TournamentTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView tournamentTutorialGreenButton,
            @NonNull ImageView tournamentTutorialStep0,
            @NonNull ImageView tournamentTutorialStep1,
            @NonNull ImageView tournamentTutorialStep1Arrow,
            @NonNull AppCompatTextView tournamentTutorialStep1Text,
            @NonNull ImageView tournamentTutorialStep2,
            @NonNull ImageView tournamentTutorialStep2Arrow,
            @NonNull AppCompatTextView tournamentTutorialStep2Text,
            @NonNull ImageView tournamentTutorialStep3,
            @NonNull AppCompatTextView tournamentTutorialStep3Text) {
        this.rootView = rootView;
        this.tournamentTutorialGreenButton = tournamentTutorialGreenButton;
        this.tournamentTutorialStep0 = tournamentTutorialStep0;
        this.tournamentTutorialStep1 = tournamentTutorialStep1;
        this.tournamentTutorialStep1Arrow = tournamentTutorialStep1Arrow;
        this.tournamentTutorialStep1Text = tournamentTutorialStep1Text;
        this.tournamentTutorialStep2 = tournamentTutorialStep2;
        this.tournamentTutorialStep2Arrow = tournamentTutorialStep2Arrow;
        this.tournamentTutorialStep2Text = tournamentTutorialStep2Text;
        this.tournamentTutorialStep3 = tournamentTutorialStep3;
        this.tournamentTutorialStep3Text = tournamentTutorialStep3Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TournamentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TournamentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; the optional parent only shapes layout params. When
        // attachToParent is true, addView attaches the root, and a null parent then throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_tournament_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TournamentTutorialBinding bind(@NonNull View rootView) {
        // Assigned right before each lookup so the code after the block can name the view that was
        // missing.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // exception below; the block cannot end normally because it ends in return.
        missingId: {
            id = R.id.tournamentTutorialGreenButton;
            // The generic lookup result is assigned to ButtonPressableView, so a view of a
            // different class under this ID throws ClassCastException here.
            ButtonPressableView tournamentTutorialGreenButton = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialGreenButton == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep0;
            // A missing step-0 image stops bind at this point; none of the step 1 to 3 views are
            // searched.
            ImageView tournamentTutorialStep0 = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep0 == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep1;
            ImageView tournamentTutorialStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep1 == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep1Arrow;
            ImageView tournamentTutorialStep1Arrow = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep1Arrow == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep1Text;
            AppCompatTextView tournamentTutorialStep1Text = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep1Text == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep2;
            ImageView tournamentTutorialStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep2 == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep2Arrow;
            ImageView tournamentTutorialStep2Arrow = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep2Arrow == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep2Text;
            AppCompatTextView tournamentTutorialStep2Text = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep2Text == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep3;
            ImageView tournamentTutorialStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep3 == null) {
                break missingId;
            }

            id = R.id.tournamentTutorialStep3Text;
            AppCompatTextView tournamentTutorialStep3Text = ViewBindings.findChildViewById(rootView, id);
            if (tournamentTutorialStep3Text == null) {
                break missingId;
            }

            // Only reached once all ten lookups return views; the root cast requires a
            // ConstraintLayout.
            return new TournamentTutorialBinding((ConstraintLayout) rootView, tournamentTutorialGreenButton, tournamentTutorialStep0, tournamentTutorialStep1, tournamentTutorialStep1Arrow, tournamentTutorialStep1Text, tournamentTutorialStep2, tournamentTutorialStep2Arrow, tournamentTutorialStep2Text, tournamentTutorialStep3, tournamentTutorialStep3Text);
        }
        // For example, if tournamentTutorialStep3Text is absent, id still holds
        // R.id.tournamentTutorialStep3Text, and its resource name ends the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
