/*
 * Keeps typed references to the root ConstraintLayout of dialog_demo_low_balance and five of its
 * views. The constructor is private, so inflate and bind are the only ways to get an instance, and
 * bind builds one only after finding all five views. Inflate creates the tree and hands its root
 * to bind. A view that cannot be found ends binding with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class DialogDemoLowBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView purchaseNowTextView;

  @NonNull
  public final AppCompatTextView videoNotAvailableTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ButtonPressableView actionButton;

  /**
   * Private, so every instance passes through bind's lookups and none of the view fields can be
   * null.
   */
  private DialogDemoLowBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView purchaseNowTextView, @NonNull AppCompatTextView videoNotAvailableTextView, @NonNull ImageView closeImageView, @NonNull ButtonPressableView actionButton) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.purchaseNowTextView = purchaseNowTextView;
    this.videoNotAvailableTextView = videoNotAvailableTextView;
    this.closeImageView = closeImageView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemoLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemoLowBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so the value passed to bind is the
    // inflated root and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_demo_low_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDemoLowBalanceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path below can name the view that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out of the labeled block, so later
      // views are not searched.
      id = R.id.subtitleTextView;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.purchaseNowTextView;
      AppCompatTextView purchaseNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNowTextView == null) {
        break missingId;
      }

      id = R.id.videoNotAvailableTextView;
      AppCompatTextView videoNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ButtonPressableView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDemoLowBalanceBinding((ConstraintLayout) rootView, subtitleTextView, purchaseNowTextView, videoNotAvailableTextView, closeImageView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
