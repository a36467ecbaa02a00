/*
 * Holds the root ConstraintLayout and four views named for a won-keys row: a back-to-lobby image
 * button and the play-with-keys button, its icon and its label. It has no inflate or bind, so
 * callers construct it from views they have found themselves.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class ButtonsOnlyKeysLayoutBinding implements ViewBinding {
    /**
     * Public, unlike the private root in the other bindings here; getRoot returns the same object
     * typed as View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton dialogWonKeysBackToLobby;

    @NonNull
    public final ImageView dialogWonKeysPlayKeysButton;

    @NonNull
    public final ImageView dialogWonKeysPlayKeysButtonIcon;

    @NonNull
    public final OutlineTextView dialogWonKeysPlayKeysButtonText;


    /**
     * Stores the views as given; callers pass the matching views.
     */
    public ButtonsOnlyKeysLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton dialogWonKeysBackToLobby, @NonNull ImageView dialogWonKeysPlayKeysButton, @NonNull ImageView dialogWonKeysPlayKeysButtonIcon, @NonNull OutlineTextView dialogWonKeysPlayKeysButtonText) {
        this.rootView = rootView;
        this.dialogWonKeysBackToLobby = dialogWonKeysBackToLobby;
        this.dialogWonKeysPlayKeysButton = dialogWonKeysPlayKeysButton;
        this.dialogWonKeysPlayKeysButtonIcon = dialogWonKeysPlayKeysButtonIcon;
        this.dialogWonKeysPlayKeysButtonText = dialogWonKeysPlayKeysButtonText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
