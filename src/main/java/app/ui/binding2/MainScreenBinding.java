/*
 * Inflates the main_screen layout into a CoordinatorLayout root and binds it, combining ten
 * directly found child views with a nested ListBinding for the included list layout. inflate
 * creates the tree and passes it to bind. bind finds the included layout's root by id, delegates
 * its inner lookups to ListBinding.bind, then looks up the remaining views in field order. The
 * first id not found stops binding with a NullPointerException carrying that id's resource name,
 * and no partly filled binding is returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.beginners_ftue.impl.BeginnersFtueView;
import com.synorio.norbevex.util.view.AnimatedTicketView;

/**
 * Binding for the main screen. bottomSheetRoot is a nested binding for an included layout, so its
 * views are reached through it, not through fields here.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ListBinding bottomSheetRoot;

    @NonNull
    public final View topDivider;

    /**
     * A FragmentContainerView; the binding holds only the container, and any fragment placed in it
     * is reached through a FragmentManager, not through a field here.
     */
    @NonNull
    public final FragmentContainerView ixnoDorWidget;

    @NonNull
    public final AppCompatTextView keyWidgetVideoUnavailable;

    @NonNull
    public final BeginnersFtueView layoutLobbyTutorial;

    @NonNull
    public final AnimatedTicketView lobbyAnimatedTicket;

    @NonNull
    public final View bottomDivider;

    /**
     * This RecyclerView is separate from bottomSheetRoot.lobbyCategoriesRecycler; the two are different fields
     * and can hold different views.
     */
    @NonNull
    public final RecyclerView lobbyCategoriesRecycler;

    @NonNull
    public final ImageView lobbySearch;

    @NonNull
    public final ImageView lobbyFreeRoundAddedIndicator;

    /**
     * Held as a ViewPager2 with no adapter attached in this class; it shows pages only once an
     * adapter is set on it.
     */
    @NonNull
    public final ViewPager2 lobbyViewPager;

    /**
     * bottomSheetRoot must already be built from the included layout's views before this constructor
     * runs. topDivider and bottomDivider are both plain View and lobbySearch and lobbyFreeRoundAddedIndicator both
     * ImageView, so their order must be kept.
     */
    public MainScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ListBinding bottomSheetRoot, @NonNull View topDivider,
            @NonNull FragmentContainerView ixnoDorWidget,
            @NonNull AppCompatTextView keyWidgetVideoUnavailable,
            @NonNull BeginnersFtueView layoutLobbyTutorial,
            @NonNull AnimatedTicketView lobbyAnimatedTicket,
            @NonNull View bottomDivider,
            @NonNull RecyclerView lobbyCategoriesRecycler, @NonNull ImageView lobbySearch,
            @NonNull ImageView lobbyFreeRoundAddedIndicator, @NonNull ViewPager2 lobbyViewPager) {
        this.rootView = rootView;
        this.bottomSheetRoot = bottomSheetRoot;
        this.topDivider = topDivider;
        this.ixnoDorWidget = ixnoDorWidget;
        this.keyWidgetVideoUnavailable = keyWidgetVideoUnavailable;
        this.layoutLobbyTutorial = layoutLobbyTutorial;
        this.lobbyAnimatedTicket = lobbyAnimatedTicket;
        this.bottomDivider = bottomDivider;
        this.lobbyCategoriesRecycler = lobbyCategoriesRecycler;
        this.lobbySearch = lobbySearch;
        this.lobbyFreeRoundAddedIndicator = lobbyFreeRoundAddedIndicator;
        this.lobbyViewPager = lobbyViewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is built without parent-supplied LayoutParams and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is called with false so it returns the CoordinatorLayout root itself; with true
        // it would return parent, and the cast in bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomSheetRoot;
            // Finds the included list layout's root by the id bottomSheetRoot, which that root
            // carries itself.
            View listBindingView = ViewBindings.findChildViewById(rootView, id);
            if (listBindingView == null) {
                break missingId;
            }
            // ListBinding.bind throws its own NullPointerException if a view inside the include is
            // absent, so such a failure names the inner id and never reaches the exception at the
            // end of this method; it also casts listBindingView to LinearLayout.
            ListBinding bottomSheetRoot = ListBinding.bind(listBindingView);

            // Lookups after the include run in field order; if topDivider and lobbyViewPager were
            // both absent, the message would name topDivider, because the block exits at the first
            // null.
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.ixnoDorWidget;
            FragmentContainerView ixnoDorWidget = ViewBindings.findChildViewById(rootView, id);
            if (ixnoDorWidget == null) {
                break missingId;
            }

            id = R.id.keyWidgetVideoUnavailable;
            AppCompatTextView keyWidgetVideoUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (keyWidgetVideoUnavailable == null) {
                break missingId;
            }

            id = R.id.layoutLobbyTutorial;
            BeginnersFtueView layoutLobbyTutorial = ViewBindings.findChildViewById(rootView, id);
            if (layoutLobbyTutorial == null) {
                break missingId;
            }

            id = R.id.lobbyAnimatedTicket;
            AnimatedTicketView lobbyAnimatedTicket = ViewBindings.findChildViewById(rootView, id);
            if (lobbyAnimatedTicket == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.lobbyCategoriesRecycler;
            RecyclerView lobbyCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (lobbyCategoriesRecycler == null) {
                break missingId;
            }

            id = R.id.lobbySearch;
            ImageView lobbySearch = ViewBindings.findChildViewById(rootView, id);
            if (lobbySearch == null) {
                break missingId;
            }

            id = R.id.lobbyFreeRoundAddedIndicator;
            ImageView lobbyFreeRoundAddedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (lobbyFreeRoundAddedIndicator == null) {
                break missingId;
            }

            id = R.id.lobbyViewPager;
            ViewPager2 lobbyViewPager = ViewBindings.findChildViewById(rootView, id);
            if (lobbyViewPager == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; the cast requires the root passed to bind
            // to be a CoordinatorLayout, and any other type throws ClassCastException.
            return new MainScreenBinding((CoordinatorLayout) rootView, bottomSheetRoot, topDivider, ixnoDorWidget, keyWidgetVideoUnavailable, layoutLobbyTutorial, lobbyAnimatedTicket, bottomDivider, lobbyCategoriesRecycler, lobbySearch, lobbyFreeRoundAddedIndicator, lobbyViewPager);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
