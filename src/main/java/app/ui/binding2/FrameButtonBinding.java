/*
 * Wraps the FrameLayout-rooted frame_button layout, which holds a pressable button, an icon, and
 * title and subtitle text views. inflate creates the layout and passes its root to bind. bind
 * looks up the four children by id and builds the binding, or throws an exception naming the first
 * id it cannot find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;

public final class FrameButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ButtonPressableView pressableButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout rootView;

  /**
   * titleText comes right after rootView here, although bind looks it up last. subtitleText comes
   * last, and both are AppCompatTextView, so swapping them compiles silently.
   */
  public FrameButtonBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull ButtonPressableView pressableButton, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.pressableButton = pressableButton;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the return value is the new root, not the parent. The addView
        // below then attaches it and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.frame_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameButtonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iconImage, pressableButton, subtitleText, titleText. A break from this block
        // reaches the exception with id left at the missing view's id, so if both texts are absent
        // the message names subtitleText.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.pressableButton;
            ButtonPressableView pressableButton = ViewBindings.findChildViewById(rootView, id);
            if (pressableButton == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FrameButtonBinding((FrameLayout) rootView, titleText, pressableButton, iconImage, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
