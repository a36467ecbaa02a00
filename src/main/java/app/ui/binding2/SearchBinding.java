/*
 * Inflates and binds a search layout: a LinearLayout root with a title, a divider, a RecyclerView
 * list, an EditText and a TextInputLayout, an outlined hint text and a FrameLayout overlay
 * container. Only the three-argument inflate exists. It builds the tree, optionally attaches it
 * and calls bind. bind finds the seven children in order and throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TextInputLayout searchInputLayout;
    @NonNull
    public final OutlineTextView hintText;
    @NonNull
    public final FrameLayout overlayContainer;
    public SearchBinding(@NonNull final LinearLayout rootLayout,
             @NonNull final AppCompatTextView titleText,
             @NonNull final View divider,
             @NonNull final RecyclerView listView,
             @NonNull final EditText searchInput,
             @NonNull final TextInputLayout searchInputLayout,
             @NonNull final OutlineTextView hintText,
             @NonNull final FrameLayout overlayContainer) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.listView = listView;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.hintText = hintText;
        this.overlayContainer = overlayContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * There is no one-argument overload here; to get a detached root, pass null and false. With
     * attachToParent true, parent must not be null or addView throws NullPointerException.
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // for the root, while leaving attachment to the addView below.
        View root = inflater.inflate(R.layout.search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on a break id names exactly the view that was
        // not found.
        missingId: {
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.searchInput;
            // Declared as EditText. findChildViewById casts to this type, so a non-EditText view
            // at this id throws ClassCastException rather than reaching the null check.
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.searchInputLayout;
            TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchInputLayout == null) {
                break missingId;
            }
            id = R.id.hintText;
            OutlineTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.overlayContainer;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }
            // Root cast to LinearLayout. A layout whose root is another class fails here with
            // ClassCastException even though every child was found.
            return new SearchBinding((LinearLayout) rootView, titleText, divider, listView, searchInput,
                    searchInputLayout, hintText, overlayContainer);
        }
        // Example: with listView missing, titleText and divider were found, id is R.id.listView,
        // and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
