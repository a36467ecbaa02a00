package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a pressable button with plain and outlined text and a linear container.
 */
public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ButtonPressableView button;
    @NonNull
    public final TextView text;
    @NonNull
    public final OutlineTextView outlinedText;
    @NonNull
    public final LinearLayout container;

    /**
     * Parameter order follows the field order. The plain and outlined text views are separate
     * views and are not interchangeable.
     */
    public ButtonTextBinding(@NonNull ConstraintLayout root, @NonNull ButtonPressableView button,
            @NonNull TextView text, @NonNull OutlineTextView outlinedText,
            @NonNull LinearLayout container) {
        this.root = root;
        this.button = button;
        this.text = text;
        this.outlinedText = outlinedText;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
