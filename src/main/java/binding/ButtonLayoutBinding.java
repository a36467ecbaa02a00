package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

/**
 * Holds the views of a button layout, including a nested outline-text binding.
 */
public final class ButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ButtonPressableView button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView badge;

  /**
   * Nested binding for an included layout, with its own root and views.
   */
  @NonNull
  public final OutlineTextBinding innerBinding;

  /**
   * Every reference is required non-null; the caller looks up all views before construction.
   */
  public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPressableView button,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView badge, @NonNull OutlineTextBinding innerBinding) {
    this.root = rootView;
    this.button = button;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
    this.innerBinding = innerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
