/*
 * Holds the views of a ConstraintLayout screen built around a RecyclerView. Alongside it are back
 * and exit image buttons, a divider, an image, a full-screen progress view, six text views and a
 * constraint Group. Only the constructor and getRoot exist, so the caller must locate each view
 * and pass it in. All fields are final and set once in the constructor, so a binding keeps
 * referring to the views it was built with.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.norbevex.apputils.views.FullScreenProgress;

import androidx.viewbinding.ViewBinding;

public final class FullScreenRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageButton exitButton;

    /**
     * A constraint Group is not a container; it applies visibility and similar changes to all the
     * views it references as one unit.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FullScreenProgress progress;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final View view15;

    @NonNull
    public final RecyclerView vrv;

    /**
     * The parameters include six AppCompatTextView, two AppCompatImageButton and two plain View
     * values, in an order that does not follow the field names. textOne is second while textTwo is
     * eighth, so mixing up same-typed arguments compiles without error.
     */
    public FullScreenRecyclerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton exitButton,
            @NonNull View divider,
            @NonNull ImageView imageView,
            @NonNull FullScreenProgress progress,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull RecyclerView vrv,
            @NonNull View view15,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix,
            @NonNull Group group
    ) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.backButton = backButton;
        this.exitButton = exitButton;
        this.divider = divider;
        this.imageView = imageView;
        this.progress = progress;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.vrv = vrv;
        this.view15 = view15;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.group = group;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
