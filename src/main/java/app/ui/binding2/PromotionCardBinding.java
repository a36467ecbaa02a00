/*
 * Binds the promotion_card layout: a FrameLayout root holding a pressable view, a badge image, an
 * outline description text, two text views, another image, a linear layout and a nested
 * FrameLayout container. The two inflate methods build the tree and delegate to bind, which
 * resolves eight children by id and constructs the binding. Any missing child stops bind with a
 * NullPointerException naming its resource, so bind never returns a partly filled binding.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

public final class PromotionCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ButtonPressableView background1;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final OutlineTextView descText;

    @NonNull
    public final AppCompatTextView homepagePrController3;

    @NonNull
    public final AppCompatTextView homepagePrController4;

    @NonNull
    public final AppCompatImageView homepagePrController6;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final FrameLayout promoContainer;

    public PromotionCardBinding(
            @NonNull FrameLayout rootView,
            @NonNull ButtonPressableView background1,
            @NonNull AppCompatImageView badge,
            @NonNull AppCompatTextView homepagePrController3,
            @NonNull AppCompatTextView homepagePrController4,
            @NonNull AppCompatImageView homepagePrController6,
            @NonNull LinearLayout lin2,
            @NonNull FrameLayout promoContainer,
            @NonNull OutlineTextView descText
    ) {
        this.rootView = rootView;
        this.background1 = background1;
        this.badge = badge;
        this.homepagePrController3 = homepagePrController3;
        this.homepagePrController4 = homepagePrController4;
        this.homepagePrController6 = homepagePrController6;
        this.lin2 = lin2;
        this.promoContainer = promoContainer;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromotionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the card root instead of the parent, which is
        // what bind must receive. Attachment happens through addView when requested and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.promotion_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromotionCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before the lookup, so breaking out of the block leaves id at the
        // failing resource. If lin2 is absent but every view before it is present, the message
        // names lin2.
        missingId: {
            id = R.id.background1;
            ButtonPressableView background1 = ViewBindings.findChildViewById(rootView, id);
            if (background1 == null) {
                break missingId;
            }

            id = R.id.badge;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // descText is looked up third but is the last constructor argument. The lookup order,
            // not the constructor order, decides which missing view is reported.
            id = R.id.descText;
            OutlineTextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.homepagePrController3;
            AppCompatTextView homepagePrController3 = ViewBindings.findChildViewById(rootView, id);
            if (homepagePrController3 == null) {
                break missingId;
            }

            id = R.id.homepagePrController4;
            AppCompatTextView homepagePrController4 = ViewBindings.findChildViewById(rootView, id);
            if (homepagePrController4 == null) {
                break missingId;
            }

            id = R.id.homepagePrController6;
            AppCompatImageView homepagePrController6 = ViewBindings.findChildViewById(rootView, id);
            if (homepagePrController6 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.promoContainer;
            FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoContainer == null) {
                break missingId;
            }

            // homepagePrController3 and homepagePrController4 are both AppCompatTextView, and
            // badge and homepagePrController6 are both AppCompatImageView. Swapping either pair
            // here would compile and store the wrong views.
            return new PromotionCardBinding((FrameLayout) rootView, background1, badge, homepagePrController3, homepagePrController4, homepagePrController6, lin2, promoContainer, descText);
        }
        // Runs only after a lookup returned null; getResourceName resolves that id to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
