/*
 * Binds the item_tab layout's five child views by id and keeps them, together with the root
 * FrameLayout, in final fields set once in the constructor. Both inflate methods end in bind,
 * which looks up each child in field order and either builds the binding or throws naming the
 * first id it could not find. Inflation never attaches through the inflater itself; attaching,
 * when asked for, is done by hand before binding.
 */
package tabbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Binding for item_tab: tabCounter, tabCounterMarginPlaceholder, tabImage, tabImageMarginPlaceholder, tabTitle.
 */
public final class TabItemBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tabCounter;

    @NonNull
    public final View tabCounterMarginPlaceholder;

    @NonNull
    public final ImageView tabImage;

    @NonNull
    public final View tabImageMarginPlaceholder;

    @NonNull
    public final AppCompatTextView tabTitle;

    /**
     * Takes views that are already found; bind calls this only after checking that each of them is
     * present.
     */
    public TabItemBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView tabCounter,
            @NonNull View tabCounterMarginPlaceholder,
            @NonNull ImageView tabImage,
            @NonNull View tabImageMarginPlaceholder,
            @NonNull AppCompatTextView tabTitle) {
        this.rootView = rootView;
        this.tabCounter = tabCounter;
        this.tabCounterMarginPlaceholder = tabCounterMarginPlaceholder;
        this.tabImage = tabImage;
        this.tabImageMarginPlaceholder = tabImageMarginPlaceholder;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root stands alone until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false always returns the layout's own root, which bind needs;
        // adding it to the parent afterwards gives the attached case. Attaching therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block at once; the block returns a
        // binding only when all five views are found.
        missingId: {
            id = R.id.tabCounter;
            AppCompatTextView tabCounter = ViewBindings.findChildViewById(rootView, id);
            if (tabCounter == null) {
                break missingId;
            }

            id = R.id.tabCounterMarginPlaceholder;
            View tabCounterMarginPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tabCounterMarginPlaceholder == null) {
                break missingId;
            }

            id = R.id.tabImage;
            ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
            if (tabImage == null) {
                break missingId;
            }

            id = R.id.tabImageMarginPlaceholder;
            View tabImageMarginPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tabImageMarginPlaceholder == null) {
                break missingId;
            }

            id = R.id.tabTitle;
            AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            // The cast expects the layout root to be a FrameLayout; any other root type fails here
            // with a ClassCastException.
            return new TabItemBinding((FrameLayout) rootView, tabCounter, tabCounterMarginPlaceholder, tabImage, tabImageMarginPlaceholder, tabTitle);
        }
        // Example: if tabImage is absent, id is still R.id.tabImage when the block is left, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
