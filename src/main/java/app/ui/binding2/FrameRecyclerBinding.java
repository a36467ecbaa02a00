/*
 * Binds the frame_recycler layout. inflate builds the view tree and passes its root to bind, which
 * finds contentFrame, overlayFrame and list below the root and constructs the binding with the
 * root cast to FrameLayout. getRoot returns that outer frame, which is a separate view from
 * contentFrame and overlayFrame even though all three are FrameLayouts. Any absent id ends in a
 * NullPointerException naming it.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RecyclerView list;

  public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout overlayFrame, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the caller must add the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so the returned view is the inflated layout root and
        // not parent; addView runs only if asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.frame_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.overlayFrame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.list;
            // list is searched last, so it is reported missing only when both frames were found.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new FrameRecyclerBinding((FrameLayout) rootView, contentFrame, overlayFrame, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
