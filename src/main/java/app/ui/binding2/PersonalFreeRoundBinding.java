/*
 * Inflates the holder_personal_free_round layout into a detached ConstraintLayout root and binds
 * five children in one step. inflate looks each one up in a fixed order through nested checks and
 * builds the binding only when all are present. There is no separate bind method, so callers that
 * already have the view tree must use the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalFreeRoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final ButtonPressableView playButton;
    @NonNull
    public final AppCompatTextView counterBadge;
    @NonNull
    public final AppCompatTextView expirationTime;
    @NonNull
    public final AppCompatTextView timeLeftLabel;

    public PersonalFreeRoundBinding(@NonNull ConstraintLayout root, @NonNull ImageView banner,
            @NonNull ButtonPressableView playButton, @NonNull AppCompatTextView counterBadge,
            @NonNull AppCompatTextView expirationTime, @NonNull AppCompatTextView timeLeftLabel) {
        this.root = root;
        this.banner = banner;
        this.playButton = playButton;
        this.counterBadge = counterBadge;
        this.expirationTime = expirationTime;
        this.timeLeftLabel = timeLeftLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PersonalFreeRoundBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.holder_personal_free_round, parent, false);
        // id starts at the first lookup's ID and is moved forward just before each later lookup,
        // so it always names the deepest check reached.
        int id = R.id.personal_free_round_banner;
        ImageView idBanner = (ImageView) ViewBindings.findChildViewById(root, R.id.personal_free_round_banner);
        if (idBanner != null) {
            id = R.id.personal_free_round_button_play;
            ButtonPressableView playButton = (ButtonPressableView) ViewBindings.findChildViewById(root, R.id.personal_free_round_button_play);
            if (playButton != null) {
                id = R.id.personal_free_round_counter_badge;
                AppCompatTextView counterBadge = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.personal_free_round_counter_badge);
                if (counterBadge != null) {
                    id = R.id.personal_free_round_expiration_time;
                    AppCompatTextView expirationTime = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.personal_free_round_expiration_time);
                    if (expirationTime != null) {
                        id = R.id.personal_free_round_time_left_label;
                        AppCompatTextView timeLeftLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.personal_free_round_time_left_label);
                        // This is the innermost success path. Any null earlier skips every
                        // remaining lookup and falls through to the throw below.
                        if (timeLeftLabel != null) {
                            // The root cast throws ClassCastException if the layout's root is not
                            // a ConstraintLayout.
                            return new PersonalFreeRoundBinding((ConstraintLayout) root, idBanner, playButton, counterBadge,
                                    expirationTime, timeLeftLabel);
                        }
                    }
                }
            }
        }
        // For example, if counterBadge is absent, the banner and play button checks pass, id holds
        // R.id.personal_free_round_counter_badge, and that ID's resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)));
    }
}
