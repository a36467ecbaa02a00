/*
 * Gives typed access to the fragment_main_login view tree. inflate creates it from the layout and
 * hands the root to bind, which fetches nine children by id and wraps them with the
 * ConstraintLayout root. The constructor is public as well, so a binding can also be built from
 * views found some other way; only bind ensures that each view comes from the same tree. Any child
 * not found stops binding with a NullPointerException naming its resource id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for fragment_main_login (MainLoginFragment): the sign-in buttons, the terms and privacy
 * links, the close button and the age agreement checkbox with its tick.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final android.widget.FrameLayout banner;

    /**
     * The three sign-in buttons and the checkbox are typed as plain View, so a view of any class
     * with those ids binds, and callers get only View methods without a cast.
     */
    @NonNull
    public final View emailButton;

    @NonNull
    public final View facebookButton;

    @NonNull
    public final View googleButton;

    @NonNull
    public final android.widget.TextView termsText;

    @NonNull
    public final android.widget.TextView privacyText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final View loginAgreementsCheckbox;

    @NonNull
    public final ImageView loginAgreementsCheckboxTick;

    /**
     * Public and storing its arguments as given, with no check that they are descendants of
     * rootView.
     */
    public LoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull android.widget.FrameLayout banner,
            @NonNull View emailButton,
            @NonNull View facebookButton,
            @NonNull View googleButton,
            @NonNull android.widget.TextView termsText,
            @NonNull android.widget.TextView privacyText,
            @NonNull ImageView closeButton,
            @NonNull View loginAgreementsCheckbox,
            @NonNull ImageView loginAgreementsCheckboxTick) {
        this.rootView = rootView;
        this.banner = banner;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.closeButton = closeButton;
        this.loginAgreementsCheckbox = loginAgreementsCheckbox;
        this.loginAgreementsCheckboxTick = loginAgreementsCheckboxTick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate returning the layout root itself, the view bind expects; parent,
        // when non-null, still supplies layout params, and addView attaches only on request, which
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_main_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the constructor's argument order, so if banner and close_button were
            // both absent the message would name banner.
            id = R.id.banner;
            android.widget.FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.email_button;
            View emailButton = ViewBindings.findChildViewById(rootView, id);
            if (emailButton == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            View facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.google_button;
            View googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.terms_text;
            android.widget.TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.privacy_text;
            android.widget.TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.login_agreements_checkbox;
            View loginAgreementsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementsCheckbox == null) {
                break missingId;
            }

            // The tick is a separate ImageView from the checkbox view, so both ids must be
            // present; a layout with the checkbox but no tick still fails here.
            id = R.id.login_agreements_checkbox_tick;
            ImageView loginAgreementsCheckboxTick = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementsCheckboxTick == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout and runs only after all
            // nine children have been found.
            return new LoginBinding((ConstraintLayout) rootView, banner, emailButton, facebookButton, googleButton, termsText, privacyText, closeButton, loginAgreementsCheckbox, loginAgreementsCheckboxTick);
        }
        // id holds the id whose lookup broke out of the block, so a missing privacy link gives a
        // message ending in :id/privacy_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
