/*
 * Inflates the view_skins_gallery layout and binds its ConstraintLayout root to seven children: a
 * RecyclerView, three ImageViews, a FrameLayout, an image button and an OutlineTextView. The
 * constructor is private, so bind is the only way to obtain an instance, and both inflate
 * overloads lead to it. bind resolves the children by ID in field order and throws with the
 * resource name of the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class ViewSkinsGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView skinsGalleryRecyclerView;

  @NonNull
  public final ImageView closeGalleryButton;

  @NonNull
  public final ImageView showInfoButton;

  @NonNull
  public final FrameLayout selectSkinButton;

  @NonNull
  public final AppCompatImageButton button;

  @NonNull
  public final OutlineTextView title;

  @NonNull
  public final ImageView selectSkinButtonCoin;

  /**
   * Private, so every instance comes from bind and its references all belong to one view tree.
   */
  private ViewSkinsGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView skinsGalleryRecyclerView, @NonNull ImageView closeGalleryButton, @NonNull ImageView showInfoButton, @NonNull FrameLayout selectSkinButton, @NonNull AppCompatImageButton button, @NonNull OutlineTextView title, @NonNull ImageView selectSkinButtonCoin) {
    this.rootView = rootView;
    this.skinsGalleryRecyclerView = skinsGalleryRecyclerView;
    this.closeGalleryButton = closeGalleryButton;
    this.showInfoButton = showInfoButton;
    this.selectSkinButton = selectSkinButton;
    this.button = button;
    this.title = title;
    this.selectSkinButtonCoin = selectSkinButtonCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkinsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkinsGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater; parent only supplies layout params,
    // and attaching with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_skins_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkinsGalleryBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.skinsGalleryRecyclerView;
      RecyclerView skinsGalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (skinsGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeGalleryButton;
      ImageView closeGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (closeGalleryButton == null) {
        break missingId;
      }

      id = R.id.showInfoButton;
      ImageView showInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (showInfoButton == null) {
        break missingId;
      }

      id = R.id.selectSkinButton;
      FrameLayout selectSkinButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSkinButton == null) {
        break missingId;
      }

      id = R.id.button;
      // Looked up by R.id.button; the match must be an AppCompatImageButton or the assignment
      // throws ClassCastException.
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      OutlineTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.selectSkinButtonCoin;
      ImageView selectSkinButtonCoin = ViewBindings.findChildViewById(rootView, id);
      if (selectSkinButtonCoin == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ViewSkinsGalleryBinding((ConstraintLayout) rootView, skinsGalleryRecyclerView, closeGalleryButton, showInfoButton, selectSkinButton, button, title, selectSkinButtonCoin);
    }
    // Only the first missing view is reported: if title and selectSkinButtonCoin were both absent,
    // the message would name title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
