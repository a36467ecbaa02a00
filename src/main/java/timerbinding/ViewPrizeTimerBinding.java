/*
 * Binds the view_prize_timer layout's title, subtitle and clock icon by id and keeps them with the
 * root ConstraintLayout in final fields. Both inflate methods end in bind, which checks each child
 * in turn and builds the binding only when all three are found, else throws naming the missing id.
 */
package timerbinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/** View binding of view_prize_timer: the title, the countdown subtitle and the clock icon. */
public final class ViewPrizeTimerBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    @NonNull
    public final android.widget.ImageView clockIconImageView;

    /**
     * Private, so a binding can only come from bind, after each view has been found.
     */
    private ViewPrizeTimerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView title, @NonNull androidx.appcompat.widget.AppCompatTextView subtitle, @NonNull android.widget.ImageView clockIconImageView) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.clockIconImageView = clockIconImageView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPrizeTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrizeTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the layout's own root for bind; the parent,
        // which must be non-null when attaching, gets the view afterwards.
        View root = inflater.inflate(R.layout.view_prize_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPrizeTimerBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup leaves this labelled block, with id still set to the view that was
        // not found.
        missingId: {
            id = R.id.title;
            androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            androidx.appcompat.widget.AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.clockIconImageView;
            android.widget.ImageView clockIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (clockIconImageView == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout as the layout root; any other root type throws a
            // ClassCastException.
            return new ViewPrizeTimerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, title, subtitle, clockIconImageView);
        }
        // Example: when subtitle is missing, id is R.id.subtitle, so the message reports that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
