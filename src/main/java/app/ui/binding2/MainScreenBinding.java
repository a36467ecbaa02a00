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

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.listBinding;
            View listBindingView = ViewBindings.findChildViewById(rootView, id);
            if (listBindingView == null) {
                break missingId;
            }
            ListBinding listBinding = ListBinding.bind(listBindingView);

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.beginnersFtue;
            BeginnersFtueView beginnersFtue = ViewBindings.findChildViewById(rootView, id);
            if (beginnersFtue == null) {
                break missingId;
            }

            id = R.id.ticketView;
            AnimatedTicketView ticketView = ViewBindings.findChildViewById(rootView, id);
            if (ticketView == null) {
                break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new MainScreenBinding((CoordinatorLayout) rootView, listBinding, topDivider, fragmentContainer, titleText, beginnersFtue, ticketView, bottomDivider, recyclerView, leftImage, rightImage, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
