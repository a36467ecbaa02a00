/*
 * Binds an action button and two text views under a ConstraintLayout root, taking its views from
 * the holder_demo_watch_ad layout. inflate creates that layout and hands its root to bind. bind
 * resolves the three children by id in a fixed order and throws if any is absent. There is only
 * the three-argument inflate, so a parent argument, possibly null, must always be passed.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding2 implements ViewBinding {
  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final ConstraintLayout rootView;

  public ActionButtonBinding2(@NonNull ConstraintLayout rootView,
      @NonNull NorbevexActionButton actionButton, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonBinding2 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.synorio.norbevex.R.layout.holder_demo_watch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonBinding2 bind(@NonNull View rootView) {
    int id;
    // The lookup order actionButton, firstText, secondText decides which id is reported when
    // several are missing: if both texts are absent, only firstText is named.
    missingId: {
      id = com.synorio.norbevex.R.id.actionButton;
      com.synorio.norbevex.apputils.views.button.NorbevexActionButton actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = com.synorio.norbevex.R.id.firstText;
      androidx.appcompat.widget.AppCompatTextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = com.synorio.norbevex.R.id.secondText;
      androidx.appcompat.widget.AppCompatTextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActionButtonBinding2((ConstraintLayout) rootView, actionButton, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
