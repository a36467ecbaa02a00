/*
 * Inflates the icon tile layout and binds its reward image, amount text and badge icon into a
 * binding whose root is a FrameLayout. Both inflate overloads end in bind, which looks up the
 * three children in order and throws, naming the first one that is absent.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class IconTileBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView rewardImageView;

  @NonNull
  public final OutlineTextView rewardAmountTextView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  public IconTileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView rewardImageView,
      @NonNull OutlineTextView rewardAmountTextView, @NonNull AppCompatImageView badgeIcon) {
    this.rootView = rootView;
    this.rewardImageView = rewardImageView;
    this.rewardAmountTextView = rewardAmountTextView;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static IconTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given so its layout params can be generated for the root. Passing false
        // here leaves attaching to the explicit addView below, so either way bind receives the
        // tile's own root, not the parent.
        View root = inflater.inflate(R.layout.icon_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rewardImageView;
            // findChildViewById is generic, so the assignment decides the type. A view of another
            // type under this id fails with ClassCastException rather than returning null.
            AppCompatImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
            if (rewardImageView == null) {
                break missingId;
            }

            id = R.id.rewardAmountTextView;
            OutlineTextView rewardAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (rewardAmountTextView == null) {
                break missingId;
            }

            id = R.id.badgeIcon;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            // rootView must be a FrameLayout for this cast to succeed.
            return new IconTileBinding((FrameLayout) rootView, rewardImageView, rewardAmountTextView, badgeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
