package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding linking a TabLayout and a ViewPager2. It only holds them; any wiring between the
 * two happens elsewhere.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Stores the references as given.
     */
    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabs,
            @NonNull ViewPager2 pager) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
