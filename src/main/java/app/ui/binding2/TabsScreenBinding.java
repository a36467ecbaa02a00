/*
 * Turns the tabs_screen layout into a typed set of views. inflate creates the tree, and bind finds
 * nine children under the root: a back button, a toolbar line, a radial background, two tab text
 * views, a ViewPager2, a TabLayout, a title and an image. It then wraps them with the root. The
 * binding only stores references and does not connect the pager to the tab layout or set any text.
 * bind stops at the first absent id and throws a NullPointerException carrying that id's resource
 * name.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.util.view.RadialGradientBackground;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabsScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton imbBack;

    /**
     * Typed as plain View, so bind accepts any view class under this id and can never fail with a
     * ClassCastException on it.
     */
    @NonNull
    public final View lineToolbar;

    @NonNull
    public final RadialGradientBackground radialBackground;

    @NonNull
    public final AppCompatTextView tabs1;

    @NonNull
    public final AppCompatTextView tabs2;

    @NonNull
    public final ViewPager2 tabsPager;

    @NonNull
    public final TabLayout tlIndicator;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final ImageView xIcon;

    public TabsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton imbBack,
            @NonNull View lineToolbar, @NonNull RadialGradientBackground radialBackground,
            @NonNull AppCompatTextView tabs1,
            @NonNull AppCompatTextView tabs2, @NonNull ViewPager2 tabsPager, @NonNull TabLayout tlIndicator,
            @NonNull AppCompatTextView tvScreenTitle, @NonNull ImageView xIcon) {
        this.rootView = rootView;
        this.imbBack = imbBack;
        this.lineToolbar = lineToolbar;
        this.radialBackground = radialBackground;
        this.tabs1 = tabs1;
        this.tabs2 = tabs2;
        this.tabsPager = tabsPager;
        this.tlIndicator = tlIndicator;
        this.tvScreenTitle = tvScreenTitle;
        this.xIcon = xIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach request, producing a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the layout root itself is returned. A parent passed with
        // attachToParent false still supplies layout params, while true also adds the root as the
        // parent's last child and requires that parent to be non-null.
        View root = inflater.inflate(R.layout.tabs_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsScreenBinding bind(@NonNull View rootView) {
        int id;
        // break leaves this block with id still set to the failed lookup, which is how the message
        // below knows which view was missing. For example, if tabs2 is absent, imbBack through
        // tabs1 are found, id becomes R.id.tabs2, and the exception names that resource.
        missingId: {
            id = R.id.imbBack;
            AppCompatImageButton imbBack = ViewBindings.findChildViewById(rootView, id);
            if (imbBack == null) {
                break missingId;
            }

            id = R.id.lineToolbar;
            View lineToolbar = ViewBindings.findChildViewById(rootView, id);
            if (lineToolbar == null) {
                break missingId;
            }

            id = R.id.radialBackground;
            RadialGradientBackground radialBackground = ViewBindings.findChildViewById(rootView, id);
            if (radialBackground == null) {
                break missingId;
            }

            id = R.id.tabs1;
            AppCompatTextView tabs1 = ViewBindings.findChildViewById(rootView, id);
            if (tabs1 == null) {
                break missingId;
            }

            id = R.id.tabs2;
            AppCompatTextView tabs2 = ViewBindings.findChildViewById(rootView, id);
            if (tabs2 == null) {
                break missingId;
            }

            id = R.id.tabsPager;
            // ViewPager2 and TabLayout are found like any other view. If the layout declares a
            // different class under these ids, the assignment fails with ClassCastException rather
            // than with the missing-view exception.
            ViewPager2 tabsPager = ViewBindings.findChildViewById(rootView, id);
            if (tabsPager == null) {
                break missingId;
            }

            id = R.id.tlIndicator;
            TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tlIndicator == null) {
                break missingId;
            }

            id = R.id.tvScreenTitle;
            AppCompatTextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenTitle == null) {
                break missingId;
            }

            id = R.id.xIcon;
            ImageView xIcon = ViewBindings.findChildViewById(rootView, id);
            if (xIcon == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; the cast runs only after all nine lookups have
            // succeeded.
            return new TabsScreenBinding((ConstraintLayout) rootView, imbBack, lineToolbar, radialBackground, tabs1, tabs2, tabsPager, tlIndicator, tvScreenTitle, xIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Uses an unchecked exception, so callers of bind and inflate are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
