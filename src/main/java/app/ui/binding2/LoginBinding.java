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
 * Binding for login: loginAgreementsCheckboxTick.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView loginAgreementsCheckboxTick;

    public LoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView loginAgreementsCheckboxTick) {
        this.rootView = rootView;
        this.loginAgreementsCheckboxTick = loginAgreementsCheckboxTick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loginAgreementsCheckboxTick;
            ImageView loginAgreementsCheckboxTick = ViewBindings.findChildViewById(rootView, id);
            if (loginAgreementsCheckboxTick == null) {
                break missingId;
            }

            return new LoginBinding((ConstraintLayout) rootView, loginAgreementsCheckboxTick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
