/*
 * Wraps the dialog_collections_tutorial layout, keeping its root ConstraintLayout and nine
 * descendant views as typed fields so callers need no id lookups of their own. Both inflate
 * overloads build the view tree and pass its root to bind. Bind finds each child by id in a fixed
 * order and constructs the instance only when every one is present. The first child that cannot be
 * found stops the search and raises a NullPointerException naming its resource id. All fields are
 * final, so an instance stays tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Binding for dialog_collections_tutorial: collectionsTutorialGreenButton, collectionsTutorialStep1, collectionsTutorialStep1Arrow, collectionsTutorialStep1Text, collectionsTutorialStep2, collectionsTutorialStep2Arrow, collectionsTutorialStep2Text, collectionsTutorialStep3, collectionsTutorialStep3Text.
 */
public final class DialogCollectionsTutorialBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which satisfies the ViewBinding
     * contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * When the instance comes from bind, none of the view fields is null, because bind throws
     * before calling the constructor if any lookup fails.
     */
    @NonNull
    public final ButtonPressableView collectionsTutorialGreenButton;

    @NonNull
    public final ImageView collectionsTutorialStep1;

    @NonNull
    public final ImageView collectionsTutorialStep1Arrow;

    @NonNull
    public final AppCompatTextView collectionsTutorialStep1Text;

    @NonNull
    public final ImageView collectionsTutorialStep2;

    @NonNull
    public final ImageView collectionsTutorialStep2Arrow;

    @NonNull
    public final AppCompatTextView collectionsTutorialStep2Text;

    @NonNull
    public final ImageView collectionsTutorialStep3;

    @NonNull
    public final AppCompatTextView collectionsTutorialStep3Text;

    /**
     * Stores the views as given and checks nothing, including whether they belong to rootView's
     * tree.
     */
    public DialogCollectionsTutorialBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPressableView collectionsTutorialGreenButton,
            @NonNull ImageView collectionsTutorialStep1,
            @NonNull ImageView collectionsTutorialStep1Arrow,
            @NonNull AppCompatTextView collectionsTutorialStep1Text,
            @NonNull ImageView collectionsTutorialStep2,
            @NonNull ImageView collectionsTutorialStep2Arrow,
            @NonNull AppCompatTextView collectionsTutorialStep2Text,
            @NonNull ImageView collectionsTutorialStep3,
            @NonNull AppCompatTextView collectionsTutorialStep3Text) {
        this.rootView = rootView;
        this.collectionsTutorialGreenButton = collectionsTutorialGreenButton;
        this.collectionsTutorialStep1 = collectionsTutorialStep1;
        this.collectionsTutorialStep1Arrow = collectionsTutorialStep1Arrow;
        this.collectionsTutorialStep1Text = collectionsTutorialStep1Text;
        this.collectionsTutorialStep2 = collectionsTutorialStep2;
        this.collectionsTutorialStep2Arrow = collectionsTutorialStep2Arrow;
        this.collectionsTutorialStep2Text = collectionsTutorialStep2Text;
        this.collectionsTutorialStep3 = collectionsTutorialStep3;
        this.collectionsTutorialStep3Text = collectionsTutorialStep3Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCollectionsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCollectionsTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies layout params, and
        // attaching later with addView keeps root as the inflated view itself rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.dialog_collections_tutorial, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCollectionsTutorialBinding bind(@NonNull View rootView) {
        // After a break, id still holds the last id looked up, which is the one that was not
        // found.
        int id;
        // Labeled block used as an early exit: a failed lookup breaks to the error path below,
        // while full success returns from inside.
        missingId: {
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the id. Lookup order decides what is reported, so if the green button and the step 3
            // text are both absent, only the green button is named.
            id = R.id.collectionsTutorialGreenButton;
            ButtonPressableView collectionsTutorialGreenButton = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialGreenButton == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep1;
            ImageView collectionsTutorialStep1 = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep1 == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep1Arrow;
            ImageView collectionsTutorialStep1Arrow = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep1Arrow == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep1Text;
            AppCompatTextView collectionsTutorialStep1Text = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep1Text == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep2;
            ImageView collectionsTutorialStep2 = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep2 == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep2Arrow;
            ImageView collectionsTutorialStep2Arrow = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep2Arrow == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep2Text;
            AppCompatTextView collectionsTutorialStep2Text = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep2Text == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep3;
            ImageView collectionsTutorialStep3 = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep3 == null) {
                break missingId;
            }

            id = R.id.collectionsTutorialStep3Text;
            AppCompatTextView collectionsTutorialStep3Text = ViewBindings.findChildViewById(rootView, id);
            if (collectionsTutorialStep3Text == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout; it runs
            // only after all nine lookups succeed.
            return new DialogCollectionsTutorialBinding((ConstraintLayout) rootView, collectionsTutorialGreenButton, collectionsTutorialStep1, collectionsTutorialStep1Arrow, collectionsTutorialStep1Text, collectionsTutorialStep2, collectionsTutorialStep2Arrow, collectionsTutorialStep2Text, collectionsTutorialStep3, collectionsTutorialStep3Text);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
