/*
 * The root here is itself an AppCompatTextView, returned by getRoot. subtitleText is a second text
 * view held alongside it, and both are set once in the constructor.
 */
package ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView root;
    @NonNull
    public final AppCompatTextView subtitleText;

    public TwoTextBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
