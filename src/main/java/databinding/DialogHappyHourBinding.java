/*
 * Holds nine views of a happy-hour dialog under a FrameLayout root: a ConstraintLayout content
 * container, a background image, a discount label, an availability text, a timer, a close button,
 * an action button and a full-screen progress view. The constructor is the only way in, so whoever
 * creates the binding must find each view first and pass them in the declared order. Nothing here
 * checks the views it receives.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.view.OfferPopupTimerView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class DialogHappyHourBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView happyHourAvailableOn;

    @NonNull
    public final ImageView happyHourBackgroundImage;

    @NonNull
    public final ButtonPressableView happyHourButtonGreat;

    @NonNull
    public final AppCompatImageButton happyHourCloseImage;

    @NonNull
    public final ConstraintLayout happyHourContentContainer;

    @NonNull
    public final OutlineTextView happyHourDiscount;

    @NonNull
    public final FullScreenProgress happyHourFullScreenProgress;

    @NonNull
    public final OfferPopupTimerView happyHourTimer;


    public DialogHappyHourBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView happyHourAvailableOn, @NonNull ImageView happyHourBackgroundImage, @NonNull ButtonPressableView happyHourButtonGreat, @NonNull AppCompatImageButton happyHourCloseImage, @NonNull ConstraintLayout happyHourContentContainer, @NonNull OutlineTextView happyHourDiscount, @NonNull FullScreenProgress happyHourFullScreenProgress, @NonNull OfferPopupTimerView happyHourTimer) {
        this.rootView = rootView;
        this.happyHourAvailableOn = happyHourAvailableOn;
        this.happyHourBackgroundImage = happyHourBackgroundImage;
        this.happyHourButtonGreat = happyHourButtonGreat;
        this.happyHourCloseImage = happyHourCloseImage;
        this.happyHourContentContainer = happyHourContentContainer;
        this.happyHourDiscount = happyHourDiscount;
        this.happyHourFullScreenProgress = happyHourFullScreenProgress;
        this.happyHourTimer = happyHourTimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
