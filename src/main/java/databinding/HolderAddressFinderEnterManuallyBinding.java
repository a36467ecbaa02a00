/*
 * Wraps the holder_address_finder_enter_manually layout: a ConstraintLayout root with two required
 * AppCompatTextViews. Inflation always goes through bind, which resolves both children by id in
 * field order. It then either returns a binding holding all three views or throws, naming the
 * first id it could not find.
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

public final class HolderAddressFinderEnterManuallyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView brimeTixInfoText;

  @NonNull
  public final AppCompatTextView brimeTixEnterAddressManually;

  private HolderAddressFinderEnterManuallyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView brimeTixInfoText, @NonNull AppCompatTextView brimeTixEnterAddressManually) {
    this.rootView = rootView;
    this.brimeTixInfoText = brimeTixInfoText;
    this.brimeTixEnterAddressManually = brimeTixEnterAddressManually;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAddressFinderEnterManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAddressFinderEnterManuallyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_address_finder_enter_manually, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException, so
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAddressFinderEnterManuallyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that failed.
    // For example, if brimeTixInfoText exists but brimeTixEnterAddressManually does not, the
    // message ends with id/brimeTixEnterAddressManually.
    missingId: {
      id = R.id.brimeTixInfoText;
      AppCompatTextView brimeTixInfoText = ViewBindings.findChildViewById(rootView, id);
      if (brimeTixInfoText == null) {
        break missingId;
      }

      id = R.id.brimeTixEnterAddressManually;
      AppCompatTextView brimeTixEnterAddressManually = ViewBindings.findChildViewById(rootView, id);
      if (brimeTixEnterAddressManually == null) {
        break missingId;
      }

      return new HolderAddressFinderEnterManuallyBinding((ConstraintLayout) rootView, brimeTixInfoText, brimeTixEnterAddressManually);
    }
    // The label and this String can share the name missingId because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
