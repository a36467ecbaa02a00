/*
 * Binds the dialog_dynamic_play_on layout, holding its root ConstraintLayout and nine descendant
 * views, including a ConstraintLayout Group, a PieChartTimerView and a ControlButton. Inflate
 * builds the tree and passes its root to bind. Bind looks up each view by id and constructs the
 * instance only when all are found; otherwise it throws a NullPointerException with the missing
 * id's name. Several field names differ from their layout ids, so the mapping lives in bind's
 * lookups rather than in the names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.PieChartTimerView;
import com.synorio.norbevex.ui.control_button.ControlButton;

/** Binding for dialog_dynamic_play_on: closeButton, secondaryIcon, timeText, group, dynamicPlayOnTimer, dynamicPlayOnTimerBg, dynamicPlayOnCoinImage, dynamicPlayOnGameCost, controlButton. */
public final class DialogDynamicPlayOnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from id dynamic_play_on_close, not from an id matching the field name.
     */
    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * Bound from id dynamic_play_on_home.
     */
    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView timeText;

    /**
     * Group is a ConstraintLayout helper that applies its visibility to the views it references,
     * so setting visibility here affects several views at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final PieChartTimerView dynamicPlayOnTimer;

    @NonNull
    public final ImageView dynamicPlayOnTimerBg;

    @NonNull
    public final ImageView dynamicPlayOnCoinImage;

    @NonNull
    public final TextView dynamicPlayOnGameCost;

    @NonNull
    public final ControlButton controlButton;

    /**
     * Assigns the views without checking them; only bind guarantees they are non-null and from one
     * tree.
     */
    public DialogDynamicPlayOnBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton closeButton,
            @NonNull ImageView secondaryIcon,
            @NonNull TextView timeText,
            @NonNull Group group,
            @NonNull PieChartTimerView dynamicPlayOnTimer,
            @NonNull ImageView dynamicPlayOnTimerBg,
            @NonNull ImageView dynamicPlayOnCoinImage,
            @NonNull TextView dynamicPlayOnGameCost,
            @NonNull ControlButton controlButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.secondaryIcon = secondaryIcon;
        this.timeText = timeText;
        this.group = group;
        this.dynamicPlayOnTimer = dynamicPlayOnTimer;
        this.dynamicPlayOnTimerBg = dynamicPlayOnTimerBg;
        this.dynamicPlayOnCoinImage = dynamicPlayOnCoinImage;
        this.dynamicPlayOnGameCost = dynamicPlayOnGameCost;
        this.controlButton = controlButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDynamicPlayOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDynamicPlayOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. When attachToParent is
        // true, the root is added to parent afterwards, and parent must then not be null.
        View root = inflater.inflate(R.layout.dialog_dynamic_play_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDynamicPlayOnBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so at the error path it names the one that
        // returned null.
        int id;
        missingId: {
            id = R.id.dynamic_play_on_close;
            AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.dynamic_play_on_home;
            ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }

            id = R.id.dynamic_play_on_time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The Group is looked up like any other view and is equally required.
            id = R.id.dynamic_play_on_group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // findChildViewById yields null if no descendant carries the id. For example, a layout
            // lacking dynamic_play_on_timer stops here after four successful lookups and reports
            // that id.
            id = R.id.dynamic_play_on_timer;
            PieChartTimerView dynamicPlayOnTimer = ViewBindings.findChildViewById(rootView, id);
            if (dynamicPlayOnTimer == null) {
                break missingId;
            }

            id = R.id.dynamic_play_on_timer_bg;
            ImageView dynamicPlayOnTimerBg = ViewBindings.findChildViewById(rootView, id);
            if (dynamicPlayOnTimerBg == null) {
                break missingId;
            }

            id = R.id.dynamic_play_on_coin_image;
            ImageView dynamicPlayOnCoinImage = ViewBindings.findChildViewById(rootView, id);
            if (dynamicPlayOnCoinImage == null) {
                break missingId;
            }

            id = R.id.dynamic_play_on_game_cost;
            TextView dynamicPlayOnGameCost = ViewBindings.findChildViewById(rootView, id);
            if (dynamicPlayOnGameCost == null) {
                break missingId;
            }

            id = R.id.dynamic_play_on_control_button;
            ControlButton controlButton = ViewBindings.findChildViewById(rootView, id);
            if (controlButton == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; casting rootView fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogDynamicPlayOnBinding((ConstraintLayout) rootView, closeButton, secondaryIcon, timeText, group, dynamicPlayOnTimer, dynamicPlayOnTimerBg, dynamicPlayOnCoinImage, dynamicPlayOnGameCost, controlButton);
        }
        // Converts the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

