package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionProgressView;
import com.synorio.norbevex.util.view.OfferPopupTimerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; all fields are final and set only in the constructor.
 */
public final class DailyMissionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final ButtonPressableView button;

    @NonNull
    public final DailyMissionProgressView daliyMissionProgress;

    @NonNull
    public final ImageView imageImage;

    @NonNull
    public final AppCompatTextView textCaption;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final OfferPopupTimerView timerView;

    /**
     * Three AppCompatTextView-family parameters and two button types make swapped arguments easy
     * to miss; the field name daliyMissionProgress is used as spelled.
     */
    public DailyMissionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton actionButton,
            @NonNull ButtonPressableView button,
            @NonNull DailyMissionProgressView daliyMissionProgress,
            @NonNull ImageView imageImage,
            @NonNull AppCompatTextView textCaption,
            @NonNull AppCompatTextView textView,
            @NonNull OfferPopupTimerView timerView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.button = button;
        this.daliyMissionProgress = daliyMissionProgress;
        this.imageImage = imageImage;
        this.textCaption = textCaption;
        this.textView = textView;
        this.timerView = timerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
