/*
 * Inflates the player footer layout and binds it, including a nested VideoHolderBinding built from
 * the footerInfo view. bind checks footerInfo first and binds it through VideoHolderBinding.bind.
 * It then finds the holder, the frame and the action button. A missing child in either layout
 * throws with that child's resource name.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

public final class PlayerFooterBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * footerInfo is a whole nested binding rather than a single view, so its children are reached
   * through it, for example footerInfo.playerView.
   */
  @NonNull
  public final VideoHolderBinding footerInfo;

  @NonNull
  public final LinearLayout footerHolder;

  @NonNull
  public final FrameLayout frame;

  /**
   * summaryCta is looked up under R.id.actionButton, so renaming either the field or the id must
   * keep that mapping.
   */
  @NonNull
  public final NorbevexActionButton summaryCta;

  public PlayerFooterBinding(@NonNull FrameLayout rootView,
      @NonNull VideoHolderBinding footerInfo, @NonNull LinearLayout footerHolder,
      @NonNull FrameLayout frame, @NonNull NorbevexActionButton summaryCta) {
    this.rootView = rootView;
    this.footerInfo = footerInfo;
    this.footerHolder = footerHolder;
    this.frame = frame;
    this.summaryCta = summaryCta;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static PlayerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.footerInfo;
            // This is found as a plain View because it is handed whole to VideoHolderBinding.bind.
            // That method casts it to ConstraintLayout and can throw its own missing-view
            // exception before the footer's remaining lookups run.
            View footerInfoView = ViewBindings.findChildViewById(rootView, id);
            if (footerInfoView == null) {
                break missingId;
            }
            VideoHolderBinding footerInfo = VideoHolderBinding.bind(footerInfoView);

            id = R.id.footerHolder;
            LinearLayout footerHolder = ViewBindings.findChildViewById(rootView, id);
            if (footerHolder == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.actionButton;
            NorbevexActionButton summaryCta = ViewBindings.findChildViewById(rootView, id);
            if (summaryCta == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so the player_footer layout's top element must be
            // one.
            return new PlayerFooterBinding((FrameLayout) rootView, footerInfo, footerHolder, frame, summaryCta);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
