/*
 * Holds a ConstraintLayout root with an avatar view, a name TextView and a players icon view, and
 * returns the root through getRoot. Nothing is looked up here: the caller finds the views and
 * passes them to the constructor, which stores them as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.util.view.AvatarView;
import com.synorio.norbevex.util.view.toolbar.PlayersIconView;

import androidx.viewbinding.ViewBinding;

public final class PlayerAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final TextView name;
    @NonNull
    public final PlayersIconView playersIcon;

    public PlayerAvatarBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar,
            @NonNull TextView name, @NonNull PlayersIconView playersIcon,
            @NonNull TextView extraView) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
        this.playersIcon = playersIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
