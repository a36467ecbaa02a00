/*
 * Keeps a LinearLayout root and two LinearLayout columns as final fields set by the constructor;
 * getRoot returns the root.
 */
package ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeColumnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout endColumn;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout startColumn;

    /**
     * All three parameters are LinearLayouts, so argument order alone decides which column is
     * which.
     */
    public ThreeColumnBinding(@NonNull LinearLayout root, @NonNull LinearLayout startColumn, @NonNull LinearLayout endColumn) {
        this.root = root;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
