/*
 * Gives typed access to the four views of its FAQ layout under a ConstraintLayout root: a shadow
 * image, a title, a RecyclerView and a ProgressBar. inflate builds the tree and hands it to bind,
 * which fills every field or throws. The private constructor leaves bind as the only source of
 * instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for fragment_norbevex_faq: the FAQ screen (NorbevexFaqFragment): title over a shadow image, the
 * question list and its progress indicator.
 */
public final class FragmentNorbevexFaqBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView faqImageShadow;

    @NonNull
    public final android.widget.TextView faqTitle;

    /**
     * A RecyclerView shows nothing until an adapter and layout manager are set on it; the binding
     * sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView faqRecycler;

    @NonNull
    public final android.widget.ProgressBar faqProgress;

    private FragmentNorbevexFaqBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull android.widget.ImageView faqImageShadow,
            @NonNull android.widget.TextView faqTitle,
            @NonNull androidx.recyclerview.widget.RecyclerView faqRecycler,
            @NonNull android.widget.ProgressBar faqProgress) {
        this.rootView = rootView;
        this.faqImageShadow = faqImageShadow;
        this.faqTitle = faqTitle;
        this.faqRecycler = faqRecycler;
        this.faqProgress = faqProgress;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists here, so callers always state a parent, possibly null,
     * and whether to attach; with attachToParent true a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static FragmentNorbevexFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false so the layout's own root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_norbevex_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNorbevexFaqBinding bind(@NonNull View rootView) {
        int id;
        // Stops at the first missing view and id then names it, for example faqRecycler if the
        // shadow image and title were found but the list was not.
        missingId: {
            id = R.id.faqImageShadow;
            android.widget.ImageView faqImageShadow = ViewBindings.findChildViewById(rootView, id);
            if (faqImageShadow == null) {
                break missingId;
            }

            id = R.id.faqTitle;
            android.widget.TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
            if (faqTitle == null) {
                break missingId;
            }

            id = R.id.faqRecycler;
            androidx.recyclerview.widget.RecyclerView faqRecycler = ViewBindings.findChildViewById(rootView, id);
            if (faqRecycler == null) {
                break missingId;
            }

            id = R.id.faqProgress;
            android.widget.ProgressBar faqProgress = ViewBindings.findChildViewById(rootView, id);
            if (faqProgress == null) {
                break missingId;
            }

            // All four found; the root must be a ConstraintLayout or the cast throws
            // ClassCastException.
            return new FragmentNorbevexFaqBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, faqImageShadow, faqTitle, faqRecycler, faqProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
