/*
 * Holds typed references to a LinearLayout root with a RecyclerView list, a text input inside a
 * Material TextInputLayout, an outlined text view and a divider, and returns the root through
 * getRoot. No lookups happen here; callers pass the views to the constructor, which stores them
 * unchanged.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final EditText input;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final OutlineTextView outlinedText;
    /**
     * Typed only as View, so any view class can fill this slot.
     */
    @NonNull
    public final View divider;

    public SearchListBinding(@NonNull LinearLayout root, @NonNull RecyclerView list,
            @NonNull EditText input, @NonNull TextInputLayout inputLayout,
            @NonNull OutlineTextView outlinedText, @NonNull View divider) {
        this.root = root;
        this.list = list;
        this.input = input;
        this.inputLayout = inputLayout;
        this.outlinedText = outlinedText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
