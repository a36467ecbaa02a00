/*
 * Wraps a row layout and keeps two references: the root ConstraintLayout and its AvatarView.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.util.view.AvatarView;

public final class AvatarRowBinding implements ViewBinding {

  /**
   * getRoot returns this view, so the caller that builds the row must pass the ConstraintLayout at
   * the top of its tree.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  public AvatarRowBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
