/*
 * Binds the daily_mission_item layout: a ConstraintLayout root holding an action image button, a
 * pressable button, a mission progress view, an image, two text views and a timer view. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated root to bind directly. bind resolves each child by id in a fixed order
 * and either returns a fully populated binding or throws. Every field of a returned instance
 * therefore refers to a found view.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

    @NonNull
    public static DailyMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. With no parent, the root's layout attributes
        // are not turned into layout params until it is later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyMissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root rather than
        // the parent, while the parent still supplies layout params. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.daily_mission_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyMissionItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the failing resource. For example, if button is absent, id equals R.id.button
        // when the block is left, and the message names it.
        missingId: {
            id = R.id.actionButton;
            AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button;
            ButtonPressableView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.daliyMissionProgress;
            DailyMissionProgressView daliyMissionProgress = ViewBindings.findChildViewById(rootView, id);
            if (daliyMissionProgress == null) {
                break missingId;
            }

            id = R.id.imageImage;
            ImageView imageImage = ViewBindings.findChildViewById(rootView, id);
            if (imageImage == null) {
                break missingId;
            }

            id = R.id.textCaption;
            AppCompatTextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.timerView;
            OfferPopupTimerView timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new DailyMissionItemBinding((ConstraintLayout) rootView, actionButton, button, daliyMissionProgress, imageImage, textCaption, textView, timerView);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
