/*
 * Inflates and binds a badge layout whose FrameLayout root holds an icon, an outlined label and a
 * trailing icon. inflate builds the view tree, adds it to the parent if asked, and then hands it
 * to bind. bind looks up each child by id and either returns a binding holding all three or
 * throws, naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class BadgeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final OutlineTextView labelText;
    @NonNull
    public final AppCompatImageView trailingIcon;
    public BadgeBinding(@NonNull final FrameLayout rootLayout,
             @NonNull final AppCompatImageView iconImage,
             @NonNull final OutlineTextView labelText,
             @NonNull final AppCompatImageView trailingIcon) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * parent is required here even when attachToParent is false. Inflating with a parent but
     * attachToRoot false lets the inflater give the root the parent's layout params without
     * attaching it; the explicit addView attaches it only on request.
     */
    @NonNull
    public static BadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so when a lookup fails, the code after the nested
        // ifs reports exactly that one. Lookups run icon, label, trailing icon, so if several are
        // missing only the first in that order is named.
        int id = R.id.iconImage;
        AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.labelText;
            OutlineTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = R.id.trailingIcon;
                AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
                if (trailingIcon != null) {
                    // This cast throws ClassCastException if rootView is not a FrameLayout, even
                    // when all three children were found.
                    return new BadgeBinding((FrameLayout) rootView, iconImage, labelText, trailingIcon);
                }
            }
        }
        // getResourceName turns the int id into its full resource name, in package:type/entry
        // form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
