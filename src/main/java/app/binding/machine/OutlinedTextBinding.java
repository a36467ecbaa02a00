/*
 * Binds a layout of two outlined texts, a divider and two images to final fields. inflate builds
 * view_brade_ra_appearance without attaching it, adds it to the parent when asked, and hands the
 * root to bind. bind finds the five children by id in a fixed order and throws naming the first
 * one missing; only a full set reaches the constructor.
 */
package app.binding.machine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class OutlinedTextBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final OutlineTextView titleText;

  @NonNull public final View divider;

  @NonNull public final ImageView bradeRaAppearanceBeams;

  @NonNull public final ImageView rightIcon;

  @NonNull public final OutlineTextView subtitleText;

  public OutlinedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineTextView titleText, @NonNull View divider, @NonNull ImageView bradeRaAppearanceBeams,
      @NonNull ImageView rightIcon, @NonNull OutlineTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.bradeRaAppearanceBeams = bradeRaAppearanceBeams;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static OutlinedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind expects,
    // while parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.view_brade_ra_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static OutlinedTextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, if rightIcon is missing,
    // titleText, divider and bradeRaAppearanceBeams were found and the message names rightIcon.
    missingId: {
      id = R.id.titleText;
      OutlineTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.bradeRaAppearanceBeams;
      ImageView bradeRaAppearanceBeams = ViewBindings.findChildViewById(rootView, id);
      if (bradeRaAppearanceBeams == null) {
        break missingId;
      }
      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      OutlineTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here even when all five children exist.
      return new OutlinedTextBinding((ConstraintLayout) rootView, titleText, divider,
          bradeRaAppearanceBeams, rightIcon, subtitleText);
    }
    // Reached only through a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
