package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class ButtonsFullLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView dialogWonKeysBackToLobby;

    @NonNull
    public final ImageView dialogWonKeysPlayCoinsButton;

    @NonNull
    public final ImageView dialogWonKeysPlayCoinsButtonIcon;

    @NonNull
    public final OutlineTextView dialogWonKeysPlayCoinsButtonText;

    @NonNull
    public final ImageView dialogWonKeysPlayKeysButton;

    @NonNull
    public final ImageView dialogWonKeysPlayKeysButtonIcon;

    @NonNull
    public final OutlineTextView dialogWonKeysPlayKeysButtonText;


    public ButtonsFullLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView dialogWonKeysBackToLobby, @NonNull ImageView dialogWonKeysPlayCoinsButton, @NonNull ImageView dialogWonKeysPlayCoinsButtonIcon, @NonNull OutlineTextView dialogWonKeysPlayCoinsButtonText, @NonNull ImageView dialogWonKeysPlayKeysButton, @NonNull ImageView dialogWonKeysPlayKeysButtonIcon, @NonNull OutlineTextView dialogWonKeysPlayKeysButtonText) {
        this.rootView = rootView;
        this.dialogWonKeysBackToLobby = dialogWonKeysBackToLobby;
        this.dialogWonKeysPlayCoinsButton = dialogWonKeysPlayCoinsButton;
        this.dialogWonKeysPlayCoinsButtonIcon = dialogWonKeysPlayCoinsButtonIcon;
        this.dialogWonKeysPlayCoinsButtonText = dialogWonKeysPlayCoinsButtonText;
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
