/*
 * Holds typed references to the views of the user videos screen: the paging grid, the full-screen
 * loader, the empty-state block with its image and text, and the title. The constructor receives
 * every view already found, so this class does no lookup and cannot fail on a missing id. getRoot
 * returns the frame given as rootView, which callers attach or hand to the framework.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.util.recycler.PagingRecycler;

/**
 * Binding for fragment_norbevex_user_videos: the user's video grid, its loader and the empty
 * state. The root frame is also the container the snackbars are shown in.
 */
public final class NorbevexUserVideosBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FullScreenProgress progressUserVideos;

    @NonNull
    public final PagingRecycler recycler;

    @NonNull
    public final AppCompatTextView userVideosEmptyDescription;

    @NonNull
    public final ImageView userVideosEmptyImage;

    @NonNull
    public final LinearLayout userVideosEmptyRoot;

    @NonNull
    public final OutlineTextView userVideosTitle;

    /**
     * Public, unlike the lookup-based bindings, so whoever builds the view tree passes each
     * reference in; the fields are final, so a binding stays tied to those exact views for its
     * life.
     */
    public NorbevexUserVideosBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootContainer,
            @NonNull FullScreenProgress progressUserVideos, @NonNull PagingRecycler recycler,
            @NonNull AppCompatTextView userVideosEmptyDescription, @NonNull ImageView userVideosEmptyImage,
            @NonNull LinearLayout userVideosEmptyRoot, @NonNull OutlineTextView userVideosTitle) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.progressUserVideos = progressUserVideos;
        this.recycler = recycler;
        this.userVideosEmptyDescription = userVideosEmptyDescription;
        this.userVideosEmptyImage = userVideosEmptyImage;
        this.userVideosEmptyRoot = userVideosEmptyRoot;
        this.userVideosTitle = userVideosTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
