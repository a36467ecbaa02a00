/*
 * Bundles a FrameLayout root and nine views as final fields, assigned once in the constructor;
 * getRoot returns the root. The class performs no lookup, so every view must be found before
 * construction.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class OutlinedTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final AppCompatImageView titleIcon;
    @NonNull
    public final AppCompatImageView subtitleIcon;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatImageView valueIcon;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final OutlineTextView titleText;
    @NonNull
    public final OutlineTextView subtitleText;

    /**
     * Text views are followed by their icons in pairs (title, subtitle, value). Three parameters
     * are AppCompatTextView and three are AppCompatImageView, so a swap within either set compiles
     * but binds the wrong view.
     */
    public OutlinedTextBinding(@NonNull FrameLayout root, @NonNull FrameLayout iconFrame, @NonNull OutlineTextView titleText, @NonNull AppCompatImageView titleIcon, @NonNull OutlineTextView subtitleText, @NonNull AppCompatImageView subtitleIcon, @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView valueIcon, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.iconFrame = iconFrame;
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.subtitleText = subtitleText;
        this.subtitleIcon = subtitleIcon;
        this.valueText = valueText;
        this.valueIcon = valueIcon;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
