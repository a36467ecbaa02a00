/*
 * Binds layout_lobby_tutorial, a ConstraintLayout root with one required AppCompatTextView stored
 * as layoutLobbyTutorialTooltipText. inflate creates the tree and delegates to bind, which looks
 * up the text view and either returns a binding or throws a NullPointerException naming the absent
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for layout_lobby_tutorial: the beginners' tutorial bubble (BeginnersFtueView).
 */
public final class LayoutLobbyTutorialBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView layoutLobbyTutorialTooltipText;

    private LayoutLobbyTutorialBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView layoutLobbyTutorialTooltipText) {
        this.rootView = rootView;
        this.layoutLobbyTutorialTooltipText = layoutLobbyTutorialTooltipText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLobbyTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLobbyTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view equal to the inflated root;
        // any attaching is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_lobby_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLobbyTutorialBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource id uses the name layout_lobby_tutorial_tooltip_text while the field is
            // camelCase, so renaming the id means editing this line, not the field.
            id = R.id.layout_lobby_tutorial_tooltip_text;
            androidx.appcompat.widget.AppCompatTextView layoutLobbyTutorialTooltipText = ViewBindings.findChildViewById(rootView, id);
            if (layoutLobbyTutorialTooltipText == null) {
                break missingId;
            }

            return new LayoutLobbyTutorialBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layoutLobbyTutorialTooltipText);
        }
        // getResourceName turns the int id into a readable package:type/entry string and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
