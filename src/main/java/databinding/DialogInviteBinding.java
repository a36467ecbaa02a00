/*
 * Keeps the root ConstraintLayout of an invite dialog together with its action button, close
 * button, title and two text views, so dialog code reaches them through fields instead of repeated
 * lookups. The caller builds the instance from views it has already found.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class DialogInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView actionButton;

    @NonNull
    public final AppCompatImageButton closeImage;

    @NonNull
    public final AppCompatTextView inviteText;

    @NonNull
    public final AppCompatTextView inviteTextAdditionalInfo;

    @NonNull
    public final AppCompatTextView inviteTitle;


    /**
     * Parameters map to fields in order. Three of them are AppCompatTextView, so each must be
     * passed in the position of the field it is meant for.
     */
    public DialogInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView actionButton, @NonNull AppCompatImageButton closeImage, @NonNull AppCompatTextView inviteText, @NonNull AppCompatTextView inviteTextAdditionalInfo, @NonNull AppCompatTextView inviteTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.closeImage = closeImage;
        this.inviteText = inviteText;
        this.inviteTextAdditionalInfo = inviteTextAdditionalInfo;
        this.inviteTitle = inviteTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
