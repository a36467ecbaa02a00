/*
 * Holds typed references to a FrameLayout-rooted layout with a button background view and two text
 * views, built from the action_button_background layout. A caller either calls inflate, which
 * inflates that layout and passes its root to bind, or calls bind on a view tree it already has.
 * bind looks up each child by id and either returns a binding with every field set or throws, so
 * no field is ever left null.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButtonBackground;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBackgroundBinding implements ViewBinding {
  @NonNull
  public final NorbevexActionButtonBackground buttonBackground;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout rootView;

  public ActionButtonBackgroundBinding(@NonNull FrameLayout rootView,
      @NonNull NorbevexActionButtonBackground buttonBackground,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    /**
     * This overload inflates with no parent and does not attach, so the caller must place
     * getRoot() in a hierarchy itself.
     */
    @NonNull
    public static ActionButtonBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and bind needs that root; a non-null parent still supplies layout parameters. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.action_button_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonBackgroundBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block straight to the exception code below.
        // id still holds the last id tried, so the message names the first missing view in lookup
        // order.
        missingId: {
            id = R.id.buttonBackground;
            NorbevexActionButtonBackground buttonBackground = ViewBindings.findChildViewById(rootView, id);
            if (buttonBackground == null) {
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

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ActionButtonBackgroundBinding((FrameLayout) rootView, buttonBackground, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
