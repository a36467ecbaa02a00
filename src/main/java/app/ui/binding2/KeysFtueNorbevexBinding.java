/*
 * Wraps the view_keys_ftue_norbevex layout. inflate builds the view tree and hands its root to
 * bind, which looks up the body and hand images and returns them with the root as one holder whose
 * fields never change. Callers either inflate a new tree or bind a root they already have; in both
 * cases a missing child ends in a NullPointerException that names the absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for the keys FTUE mascot (view_keys_ftue_norbevex): the mascot image and its hand.
 */
public final class KeysFtueNorbevexBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView body;

  @NonNull
  public final ImageView hand;

  public KeysFtueNorbevexBinding(@NonNull FrameLayout rootView, @NonNull ImageView body,
      @NonNull ImageView hand) {
    this.rootView = rootView;
    this.body = body;
    this.hand = hand;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeysFtueNorbevexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // gets the FrameLayout it casts; parent still supplies layout params, and attaching happens
    // only through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_keys_ftue_norbevex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeysFtueNorbevexBinding bind(@NonNull View rootView) {
    // id always holds the id searched last, so the error below names the first child not found,
    // body before hand.
    int id = R.id.keys_ftue_norbevex_body;
    ImageView body = ViewBindings.findChildViewById(rootView, id);
    if (body != null) {
      id = R.id.keys_ftue_norbevex_hand;
      ImageView hand = ViewBindings.findChildViewById(rootView, id);
      if (hand != null) {
        return new KeysFtueNorbevexBinding((FrameLayout) rootView, body, hand);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
