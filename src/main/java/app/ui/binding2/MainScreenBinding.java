package app.ui.binding2;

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
 * Binding for the main screen. listBinding is a nested binding for an included layout, so its
 * views are reached through it, not through fields here.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ListBinding listBinding;

    @NonNull
    public final View topDivider;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final BeginnersFtueView beginnersFtue;

    @NonNull
    public final AnimatedTicketView ticketView;

    @NonNull
    public final View bottomDivider;

    /**
     * This RecyclerView is separate from listBinding.recyclerView; the two are different fields
     * and can hold different views.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ViewPager2 pager;

    /**
     * listBinding must already be built from the included layout's views before this constructor
     * runs. topDivider and bottomDivider are both plain View and leftImage and rightImage both
     * ImageView, so their order must be kept.
     */
    public MainScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ListBinding listBinding, @NonNull View topDivider,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull AppCompatTextView titleText,
            @NonNull BeginnersFtueView beginnersFtue,
            @NonNull AnimatedTicketView ticketView,
            @NonNull View bottomDivider,
            @NonNull RecyclerView recyclerView, @NonNull ImageView leftImage,
            @NonNull ImageView rightImage, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.listBinding = listBinding;
        this.topDivider = topDivider;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.beginnersFtue = beginnersFtue;
        this.ticketView = ticketView;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
