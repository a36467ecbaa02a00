/*
 * Holds the FrameLayout root of an image-and-label layout, plus its image, inner frame, text and
 * top icon views.
 */
package fd;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final ImageView imageView;

  @NonNull public final FrameLayout container;

  @NonNull public final TextView labelText;

  @NonNull public final ImageView topIcon;

  /**
   * topIcon comes before labelText here, although the fields declare them the other way round; the
   * arguments are stored as passed.
   */
  public ImageLabelBinding(
      @NonNull FrameLayout root,
      @NonNull ImageView imageView,
      @NonNull FrameLayout container,
      @NonNull ImageView topIcon,
      @NonNull TextView labelText) {
    this.root = root;
    this.imageView = imageView;
    this.container = container;
    this.topIcon = topIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
