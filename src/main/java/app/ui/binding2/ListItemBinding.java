/*
 * Creates and binds a list row. inflate builds the list_item layout and passes its root to bind.
 * bind finds the icon, title, subtitle, action button and content holder and wraps them with the
 * root LinearLayout. If any of the five is absent, bind stops at the first missing one in that
 * order and throws with its resource name.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

public final class ListItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ButtonPressableView actionButton;

  /**
   * contentHolder is a LinearLayout found inside the root LinearLayout, so rootView and
   * contentHolder are different views of the same type.
   */
  @NonNull
  public final LinearLayout contentHolder;

  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ButtonPressableView actionButton, @NonNull LinearLayout contentHolder) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.contentHolder = contentHolder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and adding by hand returns the list item's own root.
        // Inflating with attach set to true would return the parent instead, which bind could not
        // use as the row root.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id at the lookup that failed. For example, with iconImage and
        // titleText present but subtitleText absent, the message names subtitleText.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ButtonPressableView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.contentHolder;
            LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout requires the layout's top element to be a
            // LinearLayout.
            return new ListItemBinding((LinearLayout) rootView, iconImage, titleText, subtitleText, actionButton, contentHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
