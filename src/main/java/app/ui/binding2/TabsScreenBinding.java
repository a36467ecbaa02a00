package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synorio.norbevex.util.view.RadialGradientBackground;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a tabbed screen's views; tabsPager and tlIndicator are kept as independent fields here.
 */
public final class TabsScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton imbBack;

    @NonNull
    public final View lineToolbar;

    @NonNull
    public final RadialGradientBackground radialBackground;

    /**
     * tabs1 and tabs2 are two separate text views, not entries of the TabLayout.
     */
    @NonNull
    public final AppCompatTextView tabs1;

    @NonNull
    public final AppCompatTextView tabs2;

    @NonNull
    public final ViewPager2 tabsPager;

    @NonNull
    public final TabLayout tlIndicator;

    @NonNull
    public final AppCompatTextView tvScreenTitle;

    @NonNull
    public final ImageView xIcon;

    /**
     * Four AppCompatTextView-typed or related parameters share types; swapping tabs1, tabs2 or
     * tvScreenTitle still compiles but binds the wrong view.
     */
    public TabsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton imbBack,
            @NonNull View lineToolbar, @NonNull RadialGradientBackground radialBackground,
            @NonNull AppCompatTextView tabs1,
            @NonNull AppCompatTextView tabs2, @NonNull ViewPager2 tabsPager, @NonNull TabLayout tlIndicator,
            @NonNull AppCompatTextView tvScreenTitle, @NonNull ImageView xIcon) {
        this.rootView = rootView;
        this.imbBack = imbBack;
        this.lineToolbar = lineToolbar;
        this.radialBackground = radialBackground;
        this.tabs1 = tabs1;
        this.tabs2 = tabs2;
        this.tabsPager = tabsPager;
        this.tlIndicator = tlIndicator;
        this.tvScreenTitle = tvScreenTitle;
        this.xIcon = xIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
