/*
 * Wraps the dialog_great_claw_info layout: a ConstraintLayout root with a close button, three tip
 * texts and a lets-go frame with its own text. Callers get an instance from inflate, which builds
 * the view tree and then calls bind, or from bind on a tree they already have. bind finds each
 * child by id in a fixed order and gives up at the first one that is absent, so a binding built by
 * bind holds six children that were all found. The fields are never reassigned, so one binding
 * stays tied to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class DialogGreatClawInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeImageButton;

    @NonNull
    public final AppCompatTextView tip0TextView;

    @NonNull
    public final AppCompatTextView tip1TextView;

    @NonNull
    public final AppCompatTextView tip2TextView;

    @NonNull
    public final FrameLayout letsGoLayout;

    @NonNull
    public final AppCompatTextView letsGoTextView;

    /**
     * Stores the views by position, and bind passes them in field order. Four parameters share the
     * AppCompatTextView type, so swapping two of them still compiles but binds the wrong views.
     */
    public DialogGreatClawInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeImageButton, @NonNull AppCompatTextView tip0TextView, @NonNull AppCompatTextView tip1TextView, @NonNull AppCompatTextView tip2TextView, @NonNull FrameLayout letsGoLayout, @NonNull AppCompatTextView letsGoTextView) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.tip0TextView = tip0TextView;
        this.tip1TextView = tip1TextView;
        this.tip2TextView = tip2TextView;
        this.letsGoLayout = letsGoLayout;
        this.letsGoTextView = letsGoTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGreatClawInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not resolved against any
        // container, and the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGreatClawInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and then added by hand below, so a given parent
        // only supplies layout params. If attachToParent is true, parent must not be null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_great_claw_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGreatClawInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id that
        // was not found, which the error message then reports.
        int id;
        missingId: {
            id = R.id.closeImageButton;
            AppCompatImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeImageButton == null) {
                break missingId;
            }

            id = R.id.tip0TextView;
            AppCompatTextView tip0TextView = ViewBindings.findChildViewById(rootView, id);
            if (tip0TextView == null) {
                break missingId;
            }

            id = R.id.tip1TextView;
            AppCompatTextView tip1TextView = ViewBindings.findChildViewById(rootView, id);
            if (tip1TextView == null) {
                break missingId;
            }

            id = R.id.tip2TextView;
            AppCompatTextView tip2TextView = ViewBindings.findChildViewById(rootView, id);
            if (tip2TextView == null) {
                break missingId;
            }

            id = R.id.letsGoLayout;
            FrameLayout letsGoLayout = ViewBindings.findChildViewById(rootView, id);
            if (letsGoLayout == null) {
                break missingId;
            }

            id = R.id.letsGoTextView;
            AppCompatTextView letsGoTextView = ViewBindings.findChildViewById(rootView, id);
            if (letsGoTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DialogGreatClawInfoBinding((ConstraintLayout) rootView, closeImageButton, tip0TextView, tip1TextView, tip2TextView, letsGoLayout, letsGoTextView);
        }
        // getResourceName gives the name in package:type/entry form. For example, a missing
        // tip1TextView yields a message ending in id/tip1TextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
