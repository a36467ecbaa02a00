/*
 * Binds a store freebie fragment layout: both inflate overloads create the root and pass it to
 * bind, which fetches eight required views under it in a fixed order. If all are present, they go
 * to the constructor along with the ConstraintLayout root; otherwise an exception reports the
 * first missing id. The fields are final, so a binding always refers to the views it was built
 * with.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;

/**
 * Binding for fragment_store_freebie: freebieShopInfoButton, freebieShopNorbevexClubLock, freebieShopNorbevexClubLockCentral, freebieShopRecycler, freebieShopTicketsBackground, storeFreebieTitleBarOpenIndicatorTextView, remainingCountText, emptyView.
 */
public final class FreebieFragmentBinding implements ViewBinding {
    /**
     * Private; exposed through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView freebieShopInfoButton;

    @NonNull
    public final ImageView freebieShopNorbevexClubLock;

    @NonNull
    public final ImageView freebieShopNorbevexClubLockCentral;

    /**
     * The recycler is only looked up by id; no adapter or layout manager is set here.
     */
    @NonNull
    public final PrizeListPagingRecycler freebieShopRecycler;

    @NonNull
    public final ImageView freebieShopTicketsBackground;

    @NonNull
    public final AppCompatTextView storeFreebieTitleBarOpenIndicatorTextView;

    @NonNull
    public final AppCompatTextView remainingCountText;

    /**
     * Declared as plain View, so the lookup accepts whatever view class carries this id.
     */
    @NonNull
    public final View emptyView;

    /**
     * Public, so code other than bind can also build an instance; the arguments are stored
     * unchecked, so a null passed here is not caught.
     */
    public FreebieFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView freebieShopInfoButton,
            @NonNull ImageView freebieShopNorbevexClubLock,
            @NonNull ImageView freebieShopNorbevexClubLockCentral,
            @NonNull PrizeListPagingRecycler freebieShopRecycler,
            @NonNull ImageView freebieShopTicketsBackground,
            @NonNull AppCompatTextView storeFreebieTitleBarOpenIndicatorTextView,
            @NonNull AppCompatTextView remainingCountText, @NonNull View emptyView) {
        this.rootView = rootView;
        this.freebieShopInfoButton = freebieShopInfoButton;
        this.freebieShopNorbevexClubLock = freebieShopNorbevexClubLock;
        this.freebieShopNorbevexClubLockCentral = freebieShopNorbevexClubLockCentral;
        this.freebieShopRecycler = freebieShopRecycler;
        this.freebieShopTicketsBackground = freebieShopTicketsBackground;
        this.storeFreebieTitleBarOpenIndicatorTextView = storeFreebieTitleBarOpenIndicatorTextView;
        this.remainingCountText = remainingCountText;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreebieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreebieFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself, which is what bind must
        // receive; the parent, when given, shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_store_freebie, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreebieFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight past the return; on success the block
        // never completes normally, because it returns.
        missingId: {
            // id tracks the current lookup, so after a break it holds the failing id; for example,
            // if freebieShopRecycler is missing, id is R.id.freebieShopRecycler and the remaining
            // four lookups are skipped.
            id = R.id.freebieShopInfoButton;
            ImageView freebieShopInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (freebieShopInfoButton == null) {
                break missingId;
            }

            id = R.id.freebieShopNorbevexClubLock;
            ImageView freebieShopNorbevexClubLock = ViewBindings.findChildViewById(rootView, id);
            if (freebieShopNorbevexClubLock == null) {
                break missingId;
            }

            id = R.id.freebieShopNorbevexClubLockCentral;
            ImageView freebieShopNorbevexClubLockCentral = ViewBindings.findChildViewById(rootView, id);
            if (freebieShopNorbevexClubLockCentral == null) {
                break missingId;
            }

            id = R.id.freebieShopRecycler;
            PrizeListPagingRecycler freebieShopRecycler = ViewBindings.findChildViewById(rootView, id);
            if (freebieShopRecycler == null) {
                break missingId;
            }

            id = R.id.freebieShopTicketsBackground;
            ImageView freebieShopTicketsBackground = ViewBindings.findChildViewById(rootView, id);
            if (freebieShopTicketsBackground == null) {
                break missingId;
            }

            id = R.id.storeFreebieTitleBarOpenIndicatorTextView;
            AppCompatTextView storeFreebieTitleBarOpenIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
            if (storeFreebieTitleBarOpenIndicatorTextView == null) {
                break missingId;
            }

            id = R.id.remainingCountText;
            AppCompatTextView remainingCountText = ViewBindings.findChildViewById(rootView, id);
            if (remainingCountText == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException for any other root type.
            return new FreebieFragmentBinding((ConstraintLayout) rootView, freebieShopInfoButton, freebieShopNorbevexClubLock, freebieShopNorbevexClubLockCentral, freebieShopRecycler, freebieShopTicketsBackground, storeFreebieTitleBarOpenIndicatorTextView, remainingCountText, emptyView);
        }
        // The resource name lookup runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing view after the fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
