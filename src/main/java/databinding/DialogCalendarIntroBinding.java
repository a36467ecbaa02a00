/*
 * Wraps dialog_calendar_intro: its root ConstraintLayout is exposed both through getRoot and
 * through the public root field, alongside three TextViews. inflate always passes the freshly
 * inflated root to bind. bind looks up the three text views in order and throws a
 * NullPointerException naming the first missing ID. The private constructor leaves bind as the
 * only way to create an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for dialog_calendar_intro: the reward calendar's intro (IntroCalendarDialog).
 */
public final class DialogCalendarIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView calendarIntroTextFirstLine;

    @NonNull
    public final TextView calendarIntroTextSecondLine;

    @NonNull
    public final TextView calendarIntroTapText;

    private DialogCalendarIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView calendarIntroTextFirstLine, @NonNull TextView calendarIntroTextSecondLine,
            @NonNull TextView calendarIntroTapText) {
        this.rootView = rootView;
        // The root field and rootView refer to the same object, so binding.root and getRoot() are
        // interchangeable. The root is not looked up as a child because findChildViewById does not
        // match the root view itself.
        this.root = rootView;
        this.calendarIntroTextFirstLine = calendarIntroTextFirstLine;
        this.calendarIntroTextSecondLine = calendarIntroTextSecondLine;
        this.calendarIntroTapText = calendarIntroTapText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root; attaching then goes through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_calendar_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalendarIntroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup lets the failure path report which text view was
            // absent; for example, a missing calendarIntroTapText leaves id at
            // R.id.calendarIntroTapText.
            id = R.id.calendarIntroTextFirstLine;
            TextView calendarIntroTextFirstLine = ViewBindings.findChildViewById(rootView, id);
            if (calendarIntroTextFirstLine == null) {
                break missingId;
            }

            id = R.id.calendarIntroTextSecondLine;
            TextView calendarIntroTextSecondLine = ViewBindings.findChildViewById(rootView, id);
            if (calendarIntroTextSecondLine == null) {
                break missingId;
            }

            id = R.id.calendarIntroTapText;
            TextView calendarIntroTapText = ViewBindings.findChildViewById(rootView, id);
            if (calendarIntroTapText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout fixes the type that both rootView and root are declared
            // with.
            return new DialogCalendarIntroBinding((ConstraintLayout) rootView, calendarIntroTextFirstLine,
                    calendarIntroTextSecondLine, calendarIntroTapText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
