/*
 * Maps the dialog_lose_with_level_up_keys layout onto fifteen typed fields under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each child from the
 * root's descendants in alphabetical id order, beam first and title last, and builds the binding
 * only once all have been found. An absent child becomes a NullPointerException carrying the first
 * missing id's resource name; a child of the wrong class fails at assignment instead.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.PieChartTimerView;

/**
 * Binding for dialog_lose_with_level_up_keys: beam, bigStarImage, boxImage, closeButton, costTitle, greenButtonText, homeButton, keyImage, levelCountText, norbevexImage, playButton, playGroup, receiveAmountMessage, timer, title.
 */
public final class LoseWithLevelUpKeysBinding implements ViewBinding {
    /**
     * Private, returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView beam;

    @NonNull
    public final ImageView bigStarImage;

    @NonNull
    public final ImageView boxImage;

    /**
     * closeButton and homeButton are AppCompatImageButtons while playButton is a plain ImageView;
     * bind throws ClassCastException if the view at one of these ids is not assignable to its
     * field type.
     */
    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final OutlineTextView costTitle;

    @NonNull
    public final OutlineTextView greenButtonText;

    @NonNull
    public final AppCompatImageButton homeButton;

    @NonNull
    public final ImageView keyImage;

    @NonNull
    public final AppCompatTextView levelCountText;

    @NonNull
    public final ImageView norbevexImage;

    @NonNull
    public final ImageView playButton;

    /**
     * Group is a ConstraintLayout helper that is itself a View, so it is found by id like the
     * others; its visibility applies to the views it lists in the layout, letting callers show or
     * hide them together.
     */
    @NonNull
    public final Group playGroup;

    @NonNull
    public final AppCompatTextView receiveAmountMessage;

    @NonNull
    public final PieChartTimerView timer;

    @NonNull
    public final ImageView title;

    /**
     * Public, so it accepts views from anywhere; only bind guarantees that all fifteen come from
     * one root.
     */
    public LoseWithLevelUpKeysBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView beam,
            @NonNull ImageView bigStarImage,
            @NonNull ImageView boxImage,
            @NonNull AppCompatImageButton closeButton,
            @NonNull OutlineTextView costTitle,
            @NonNull OutlineTextView greenButtonText,
            @NonNull AppCompatImageButton homeButton,
            @NonNull ImageView keyImage,
            @NonNull AppCompatTextView levelCountText,
            @NonNull ImageView norbevexImage,
            @NonNull ImageView playButton,
            @NonNull Group playGroup,
            @NonNull AppCompatTextView receiveAmountMessage,
            @NonNull PieChartTimerView timer,
            @NonNull ImageView title) {
        this.rootView = rootView;
        this.beam = beam;
        this.bigStarImage = bigStarImage;
        this.boxImage = boxImage;
        this.closeButton = closeButton;
        this.costTitle = costTitle;
        this.greenButtonText = greenButtonText;
        this.homeButton = homeButton;
        this.keyImage = keyImage;
        this.levelCountText = levelCountText;
        this.norbevexImage = norbevexImage;
        this.playButton = playButton;
        this.playGroup = playGroup;
        this.receiveAmountMessage = receiveAmountMessage;
        this.timer = timer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoseWithLevelUpKeysBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes get no parent params until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoseWithLevelUpKeysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the dialog's own root for bind; attaching
        // happens through addView only when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_lose_with_level_up_keys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoseWithLevelUpKeysBinding bind(@NonNull View rootView) {
        // Set before every lookup and read only after a break: with closeButton absent, beam,
        // bigStarImage and boxImage are found, id stays R.id.closeButton, and costTitle onward is
        // never searched.
        int id;
        missingId: {
            id = R.id.beam;
            ImageView beam = ViewBindings.findChildViewById(rootView, id);
            if (beam == null) {
                break missingId;
            }

            id = R.id.bigStarImage;
            ImageView bigStarImage = ViewBindings.findChildViewById(rootView, id);
            if (bigStarImage == null) {
                break missingId;
            }

            id = R.id.boxImage;
            ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
            if (boxImage == null) {
                break missingId;
            }

            id = R.id.closeButton;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.costTitle;
            OutlineTextView costTitle = ViewBindings.findChildViewById(rootView, id);
            if (costTitle == null) {
                break missingId;
            }

            id = R.id.greenButtonText;
            OutlineTextView greenButtonText = ViewBindings.findChildViewById(rootView, id);
            if (greenButtonText == null) {
                break missingId;
            }

            id = R.id.homeButton;
            AppCompatImageButton homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.keyImage;
            ImageView keyImage = ViewBindings.findChildViewById(rootView, id);
            if (keyImage == null) {
                break missingId;
            }

            id = R.id.levelCountText;
            AppCompatTextView levelCountText = ViewBindings.findChildViewById(rootView, id);
            if (levelCountText == null) {
                break missingId;
            }

            id = R.id.norbevexImage;
            ImageView norbevexImage = ViewBindings.findChildViewById(rootView, id);
            if (norbevexImage == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.playGroup;
            Group playGroup = ViewBindings.findChildViewById(rootView, id);
            if (playGroup == null) {
                break missingId;
            }

            id = R.id.receiveAmountMessage;
            AppCompatTextView receiveAmountMessage = ViewBindings.findChildViewById(rootView, id);
            if (receiveAmountMessage == null) {
                break missingId;
            }

            id = R.id.timer;
            // bind only finds the timer view; it neither configures nor starts it.
            PieChartTimerView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.title;
            ImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast requires the root to be a
            // ConstraintLayout and is the last check before the binding exists.
            return new LoseWithLevelUpKeysBinding((ConstraintLayout) rootView, beam, bigStarImage, boxImage, closeButton, costTitle, greenButtonText, homeButton, keyImage, levelCountText, norbevexImage, playButton, playGroup, receiveAmountMessage, timer, title);
        }
        // getResourceName resolves the failing id to its full package:id/name form, which in the
        // case above ends in :id/closeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
