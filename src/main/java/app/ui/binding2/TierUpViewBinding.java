/*
 * Holds a ConstraintLayout root with a ButtonPressableView, four ImageViews and two text views so
 * they can be passed around as one ViewBinding. It has no inflate or bind method, so whatever
 * creates it must find the views itself and pass them to the public constructor in parameter
 * order. getRoot then returns the root as a plain View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class TierUpViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView awesomeButton;

    @NonNull
    public final ImageView bigBeamsImageView;

    @NonNull
    public final ImageView newTierBadgeImageView;

    @NonNull
    public final ImageView previousTierBadgeImageView;

    @NonNull
    public final ImageView smallBeamsImageView;

    @NonNull
    public final AppCompatTextView tierLevelUpDescription;

    @NonNull
    public final AppCompatTextView tierLevelUpDescriptionCollection;


    /**
     * Parameters are positional and several share the ImageView or AppCompatTextView type, so
     * swapping two of them still compiles and binds the wrong view to a field.
     */
    public TierUpViewBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView awesomeButton, @NonNull ImageView bigBeamsImageView, @NonNull ImageView newTierBadgeImageView, @NonNull ImageView previousTierBadgeImageView, @NonNull ImageView smallBeamsImageView, @NonNull AppCompatTextView tierLevelUpDescription, @NonNull AppCompatTextView tierLevelUpDescriptionCollection) {
        this.rootView = rootView;
        this.awesomeButton = awesomeButton;
        this.bigBeamsImageView = bigBeamsImageView;
        this.newTierBadgeImageView = newTierBadgeImageView;
        this.previousTierBadgeImageView = previousTierBadgeImageView;
        this.smallBeamsImageView = smallBeamsImageView;
        this.tierLevelUpDescription = tierLevelUpDescription;
        this.tierLevelUpDescriptionCollection = tierLevelUpDescriptionCollection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
