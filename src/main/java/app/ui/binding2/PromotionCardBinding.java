package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; all fields are final and set only in the constructor.
 */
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

    /**
     * descText is the last parameter although it is declared third among the fields, and two
     * AppCompatTextView parameters sit next to each other, so argument order needs care.
     */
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
}
