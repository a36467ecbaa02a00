/*
 * Inflates the progress overlay layout and binds its single FullScreenProgress child under a
 * FrameLayout root. inflate always routes through bind, so a layout without the purchaseProgress
 * id fails at inflation time with a NullPointerException naming that id.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.FullScreenProgress;

public final class ProgressOverlayBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FullScreenProgress purchaseProgress;

  public ProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FullScreenProgress purchaseProgress) {
    this.rootView = rootView;
    this.purchaseProgress = purchaseProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the overlay root is neither given a parent nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below via addView, so the
        // returned binding still points at the overlay root.
        View root = inflater.inflate(R.layout.progress_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.purchaseProgress;
            FullScreenProgress purchaseProgress = ViewBindings.findChildViewById(rootView, id);
            if (purchaseProgress == null) {
                break missingId;
            }

            // With one required child, reaching here means the lookup succeeded. The FrameLayout
            // cast still fails if the layout's root is of another type.
            return new ProgressOverlayBinding((FrameLayout) rootView, purchaseProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
