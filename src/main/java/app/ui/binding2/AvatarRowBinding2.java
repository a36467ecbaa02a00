/*
 * Keeps the LinearLayout root of an avatar row, together with its star image, AvatarView and two
 * AppCompatTextView children, as final public fields that the constructor sets once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.util.view.AvatarView;

import androidx.viewbinding.ViewBinding;

public final class AvatarRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView machineUserStarImage;

    @NonNull
    public final AvatarView avatarLevelTextViewContainer;

    @NonNull
    public final AppCompatTextView avatarViewLockedText;

    @NonNull
    public final AppCompatTextView tvLockedUnlocalized;

    public AvatarRowBinding2(@NonNull LinearLayout rootView, @NonNull ImageView machineUserStarImage,
            @NonNull AvatarView avatarLevelTextViewContainer, @NonNull AppCompatTextView avatarViewLockedText,
            @NonNull AppCompatTextView tvLockedUnlocalized) {
        // avatarViewLockedText and tvLockedUnlocalized share a type, so the compiler does not
        // check their order; only position keeps them apart.
        this.rootView = rootView;
        this.machineUserStarImage = machineUserStarImage;
        this.avatarLevelTextViewContainer = avatarLevelTextViewContainer;
        this.avatarViewLockedText = avatarViewLockedText;
        this.tvLockedUnlocalized = tvLockedUnlocalized;
    }

    /**
     * Returns the same LinearLayout given to the constructor, typed as View to meet the
     * ViewBinding contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
