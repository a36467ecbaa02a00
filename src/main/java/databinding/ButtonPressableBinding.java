/*
 * Holds typed references to the views of layout_button_pressable, whose root is a FrameLayout.
 * Both inflate overloads inflate R.layout.layout_button_pressable and pass the resulting root to
 * bind. bind finds seven child views by ID and hands them, with the root, to the constructor. If
 * any lookup fails, bind throws a NullPointerException naming the first absent ID, so a binding
 * returned by bind has every field set to a found view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;

/**
 * Binding for layout_button_pressable: background, contentContainer, layoutButtonPressableCoinAmount, layoutButtonPressableCoinContainer, layoutButtonPressableCoinPlaceholder, layoutButtonPressableStoreCoin, text.
 */
public final class ButtonPressableBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final AppCompatTextView layoutButtonPressableCoinAmount;

    @NonNull
    public final LinearLayout layoutButtonPressableCoinContainer;

    @NonNull
    public final View layoutButtonPressableCoinPlaceholder;

    @NonNull
    public final ImageView layoutButtonPressableStoreCoin;

    @NonNull
    public final OutlineTextView text;

    /**
     * Public, so callers can also build a binding from views they already hold; it only stores the
     * references and checks none of them.
     */
    public ButtonPressableBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView background,
            @NonNull LinearLayout contentContainer,
            @NonNull AppCompatTextView layoutButtonPressableCoinAmount,
            @NonNull LinearLayout layoutButtonPressableCoinContainer,
            @NonNull View layoutButtonPressableCoinPlaceholder,
            @NonNull ImageView layoutButtonPressableStoreCoin,
            @NonNull OutlineTextView text) {
        this.rootView = rootView;
        this.background = background;
        this.contentContainer = contentContainer;
        this.layoutButtonPressableCoinAmount = layoutButtonPressableCoinAmount;
        this.layoutButtonPressableCoinContainer = layoutButtonPressableCoinContainer;
        this.layoutButtonPressableCoinPlaceholder = layoutButtonPressableCoinPlaceholder;
        this.layoutButtonPressableStoreCoin = layoutButtonPressableStoreCoin;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPressableBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without parent layout params
        // and returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPressableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent, while a non-null parent still supplies layout params. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_button_pressable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPressableBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup and breaks out of this labelled block
        // if the view is absent, so after a break id holds the first missing ID in lookup order.
        // For example, if background is found but contentContainer is not, the message ends with a
        // name such as <package>:id/contentContainer.
        missingId: {
            id = R.id.background;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when no view has this ID.
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.layoutButtonPressableCoinAmount;
            AppCompatTextView layoutButtonPressableCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonPressableCoinAmount == null) {
                break missingId;
            }

            id = R.id.layoutButtonPressableCoinContainer;
            LinearLayout layoutButtonPressableCoinContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonPressableCoinContainer == null) {
                break missingId;
            }

            id = R.id.layoutButtonPressableCoinPlaceholder;
            View layoutButtonPressableCoinPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonPressableCoinPlaceholder == null) {
                break missingId;
            }

            id = R.id.layoutButtonPressableStoreCoin;
            ImageView layoutButtonPressableStoreCoin = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtonPressableStoreCoin == null) {
                break missingId;
            }

            id = R.id.text;
            OutlineTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new ButtonPressableBinding((FrameLayout) rootView, background, contentContainer, layoutButtonPressableCoinAmount, layoutButtonPressableCoinContainer, layoutButtonPressableCoinPlaceholder, layoutButtonPressableStoreCoin, text);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
