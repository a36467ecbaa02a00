/*
 * Holds typed references to a FrameLayout root and its parts: a LinearLayout container, an icon,
 * title and subtitle texts, two more FrameLayouts, a header and a SoundingRecycler. getRoot
 * returns the root. Nothing is looked up here; the constructor stores the arguments as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.util.recycler.SoundingRecycler;

import androidx.viewbinding.ViewBinding;

public final class RewardListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView subtitle;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    /**
     * header's type comes from this package, not from the imports, and is stored as given like the
     * view fields.
     */
    @NonNull
    public final LayoutExchangeAllHeaderBinding header;
    @NonNull
    public final SoundingRecycler recycler;

    /**
     * frameTop and frameBottom share the root's FrameLayout type, so the compiler cannot catch
     * them passed in swapped positions.
     */
    public RewardListBinding(@NonNull FrameLayout root, @NonNull LinearLayout container,
                              @NonNull ImageView icon, @NonNull AppCompatTextView title,
                              @NonNull AppCompatTextView subtitle, @NonNull FrameLayout frameTop,
                              @NonNull FrameLayout frameBottom, @NonNull LayoutExchangeAllHeaderBinding header,
                              @NonNull SoundingRecycler recycler) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.header = header;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
