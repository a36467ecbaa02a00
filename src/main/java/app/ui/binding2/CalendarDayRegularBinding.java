package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Binding of layout layout_calendar_day_regular.xml.
 */
public final class CalendarDayRegularBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backgroundHighlighted;
    @NonNull
    public final ImageView beam;
    @NonNull
    public final ImageView claimedCheckmark;
    @NonNull
    public final ImageView claimedOverlay;
    @NonNull
    public final ImageView rewardImage;
    @NonNull
    public final ImageView rewardImageHighlighted;
    @NonNull
    public final OutlineTextView rewardAmount;
    @NonNull
    public final OutlineTextView rewardAmountHighlighted;
    @NonNull
    public final OutlineTextView title;
    @NonNull
    public final OutlineTextView titleHighlighted;

    private CalendarDayRegularBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundHighlighted,
            @NonNull ImageView beam,
            @NonNull ImageView claimedCheckmark,
            @NonNull ImageView claimedOverlay,
            @NonNull ImageView rewardImage,
            @NonNull ImageView rewardImageHighlighted,
            @NonNull OutlineTextView rewardAmount,
            @NonNull OutlineTextView rewardAmountHighlighted,
            @NonNull OutlineTextView title,
            @NonNull OutlineTextView titleHighlighted) {
        this.rootView = rootView;
        this.backgroundHighlighted = backgroundHighlighted;
        this.beam = beam;
        this.claimedCheckmark = claimedCheckmark;
        this.claimedOverlay = claimedOverlay;
        this.rewardImage = rewardImage;
        this.rewardImageHighlighted = rewardImageHighlighted;
        this.rewardAmount = rewardAmount;
        this.rewardAmountHighlighted = rewardAmountHighlighted;
        this.title = title;
        this.titleHighlighted = titleHighlighted;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayRegularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_calendar_day_regular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayRegularBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.backgroundHighlighted;
            ImageView backgroundHighlighted = ViewBindings.findChildViewById(rootView, id);
            if (backgroundHighlighted == null) {
                break missingId;
            }

            id = R.id.beam;
            ImageView beam = ViewBindings.findChildViewById(rootView, id);
            if (beam == null) {
                break missingId;
            }

            id = R.id.claimedCheckmark;
            ImageView claimedCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (claimedCheckmark == null) {
                break missingId;
            }

            id = R.id.claimedOverlay;
            ImageView claimedOverlay = ViewBindings.findChildViewById(rootView, id);
            if (claimedOverlay == null) {
                break missingId;
            }

            id = R.id.rewardImage;
            ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
            if (rewardImage == null) {
                break missingId;
            }

            id = R.id.rewardImageHighlighted;
            ImageView rewardImageHighlighted = ViewBindings.findChildViewById(rootView, id);
            if (rewardImageHighlighted == null) {
                break missingId;
            }

            id = R.id.rewardAmount;
            OutlineTextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (rewardAmount == null) {
                break missingId;
            }

            id = R.id.rewardAmountHighlighted;
            OutlineTextView rewardAmountHighlighted = ViewBindings.findChildViewById(rootView, id);
            if (rewardAmountHighlighted == null) {
                break missingId;
            }

            id = R.id.title;
            OutlineTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleHighlighted;
            OutlineTextView titleHighlighted = ViewBindings.findChildViewById(rootView, id);
            if (titleHighlighted == null) {
                break missingId;
            }

            return new CalendarDayRegularBinding((ConstraintLayout) rootView, backgroundHighlighted, beam, claimedCheckmark, claimedOverlay, rewardImage, rewardImageHighlighted, rewardAmount, rewardAmountHighlighted, title, titleHighlighted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
