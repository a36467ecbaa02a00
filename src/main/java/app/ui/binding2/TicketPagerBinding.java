package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.apputils.tabs.TabLayout;
import com.synorio.norbevex.util.view.AnimatedTicketView;

/**
 * Binding for a pager with arrow images on each side and a tab strip. The TabLayout comes from the
 * app's own tabs package, not the Material one.
 */
public final class TicketPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AnimatedTicketView ticketView;
    @NonNull
    public final ImageView leftArrow;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ImageView rightArrow;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * leftArrow and rightArrow are both ImageView; arguments are matched by position only.
     */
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

    /**
     * Returns the outer FrameLayout, not tabContainer, which is a second FrameLayout holding the
     * tabs.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
