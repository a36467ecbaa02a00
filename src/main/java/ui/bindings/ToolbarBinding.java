/*
 * Bundles a LinearLayout root with a close button, a badge frame, an outlined counter and three
 * text views, all set once in the constructor; getRoot returns the root.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final OutlineTextView counterText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView subLabelText;

    /**
     * labelText, valueText and subLabelText are all AppCompatTextView and must arrive in that
     * order; a swap compiles but puts text in the wrong view.
     */
    public ToolbarBinding(@NonNull LinearLayout root, @NonNull AppCompatImageButton closeButton, @NonNull FrameLayout badgeFrame, @NonNull OutlineTextView counterText, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView subLabelText) {
        this.root = root;
        this.closeButton = closeButton;
        this.badgeFrame = badgeFrame;
        this.counterText = counterText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subLabelText = subLabelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
