/*
 * Wraps the holder_address_finder layout, whose root is a ConstraintLayout holding one required
 * AppCompatTextView. Both inflate overloads end in bind, which looks the text view up once and
 * throws if it is absent. A returned binding therefore always holds both references, and callers
 * read them through the public field and getRoot with no further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

public final class HolderAddressFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView holderBrimeTixText;

  private HolderAddressFinderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView holderBrimeTixText) {
    this.rootView = rootView;
    this.holderBrimeTixText = holderBrimeTixText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddressFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is fixed to false, so the root comes back detached and its
    // layout_ attributes are not resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddressFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent, while
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.holder_address_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddressFinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holderBrimeTixText;
      AppCompatTextView holderBrimeTixText = ViewBindings.findChildViewById(rootView, id);
      if (holderBrimeTixText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new HolderAddressFinderBinding((ConstraintLayout) rootView, holderBrimeTixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
