/*
 * Inflates and binds a ticket pager layout: a FrameLayout root holding an animated ticket view,
 * left and right arrow images, a ViewPager2, a FrameLayout tab container and a TabLayout. inflate
 * creates and optionally attaches the tree, then calls bind. bind finds the six children in order
 * and either builds the binding or throws, naming the first missing id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.apputils.tabs.TabLayout;
import com.synorio.norbevex.util.view.AnimatedTicketView;

public final class TicketPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AnimatedTicketView ticketView;
    @NonNull
    public final ImageView leftArrow;
    /**
     * The binding only stores the ViewPager2; no adapter is set on it here.
     */
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final FrameLayout tabContainer;
    /**
     * Imported from the app's own tabs package rather than Material Components.
     */
    @NonNull
    public final TabLayout tabLayout;
    public TicketPagerBinding(@NonNull final FrameLayout rootLayout,
             @NonNull final AnimatedTicketView ticketView,
             @NonNull final ImageView leftArrow,
             @NonNull final ViewPager2 pager,
             @NonNull final ImageView rightArrow,
             @NonNull final FrameLayout tabContainer,
             @NonNull final TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.ticketView = ticketView;
        this.leftArrow = leftArrow;
        this.pager = pager;
        this.rightArrow = rightArrow;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflation: the root gets no parent layout params and is not attached.
     */
    @NonNull
    public static TicketPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the new root itself, while a non-null parent
        // still supplies layout params. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.ticket_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TicketPagerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here and skips the return, so code after the block runs only
        // when a view is missing.
        missingId: {
            id = R.id.ticketView;
            AnimatedTicketView ticketView = ViewBindings.findChildViewById(rootView, id);
            if (ticketView == null) {
                break missingId;
            }

            id = R.id.leftArrow;
            ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = R.id.pager;
            // Assigning to ViewPager2 checks the found view's class; another class at this id
            // throws ClassCastException.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rightArrow;
            ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // leftArrow and rightArrow are both ImageView, so swapping them here would compile.
            // The cast of rootView throws ClassCastException if the root is not a FrameLayout.
            return new TicketPagerBinding((FrameLayout) rootView, ticketView, leftArrow, pager, rightArrow, tabContainer, tabLayout);
        }
        // Example: with tabContainer missing, the four lookups before it succeeded, id equals
        // R.id.tabContainer, and tabLayout is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
