/*
 * A view binding for a FrameLayout that holds ten spark ImageViews, one left and one right for
 * each index from 0 to 4. The static bind method looks each of them up under a given root by
 * resource id, in left-then-right order for each index, and passes them with the root to the
 * constructor, which keeps them in final fields. getRoot hands back the root the binding was built
 * from. The first view that cannot be found stops the lookup, and bind throws with that view's
 * resource name instead of returning a partial binding.
 */
package app.binding.machine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Holds the golden light layer behind a machine control skin: a frame layout whose children
 * pulse.
 */
public final class GoldenLightViews implements ViewBinding {
  /**
   * The view passed to bind, kept as a FrameLayout and returned by getRoot.
   */
  @NonNull public final FrameLayout rootView;

  /**
   * When the object comes from bind, every spark field is non-null, because bind returns only
   * after all ten lookups succeed.
   */
  @NonNull public final ImageView machineViewControlPanelGoldenLeftLight0Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenRightLight0Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenLeftLight1Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenRightLight1Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenLeftLight2Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenRightLight2Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenLeftLight3Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenRightLight3Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenLeftLight4Spark;

  @NonNull public final ImageView machineViewControlPanelGoldenRightLight4Spark;

  /**
   * The constructor stores the references without checking them, so a caller building the object
   * directly must pass real views itself.
   */
  public GoldenLightViews(@NonNull FrameLayout rootView, @NonNull ImageView machineViewControlPanelGoldenLeftLight0Spark, @NonNull ImageView machineViewControlPanelGoldenRightLight0Spark, @NonNull ImageView machineViewControlPanelGoldenLeftLight1Spark, @NonNull ImageView machineViewControlPanelGoldenRightLight1Spark, @NonNull ImageView machineViewControlPanelGoldenLeftLight2Spark, @NonNull ImageView machineViewControlPanelGoldenRightLight2Spark, @NonNull ImageView machineViewControlPanelGoldenLeftLight3Spark, @NonNull ImageView machineViewControlPanelGoldenRightLight3Spark, @NonNull ImageView machineViewControlPanelGoldenLeftLight4Spark, @NonNull ImageView machineViewControlPanelGoldenRightLight4Spark) {
    this.rootView = rootView;
    this.machineViewControlPanelGoldenLeftLight0Spark = machineViewControlPanelGoldenLeftLight0Spark;
    this.machineViewControlPanelGoldenRightLight0Spark = machineViewControlPanelGoldenRightLight0Spark;
    this.machineViewControlPanelGoldenLeftLight1Spark = machineViewControlPanelGoldenLeftLight1Spark;
    this.machineViewControlPanelGoldenRightLight1Spark = machineViewControlPanelGoldenRightLight1Spark;
    this.machineViewControlPanelGoldenLeftLight2Spark = machineViewControlPanelGoldenLeftLight2Spark;
    this.machineViewControlPanelGoldenRightLight2Spark = machineViewControlPanelGoldenRightLight2Spark;
    this.machineViewControlPanelGoldenLeftLight3Spark = machineViewControlPanelGoldenLeftLight3Spark;
    this.machineViewControlPanelGoldenRightLight3Spark = machineViewControlPanelGoldenRightLight3Spark;
    this.machineViewControlPanelGoldenLeftLight4Spark = machineViewControlPanelGoldenLeftLight4Spark;
    this.machineViewControlPanelGoldenRightLight4Spark = machineViewControlPanelGoldenRightLight4Spark;
  }

  /**
   * Returns the FrameLayout as a plain View, which is what a parent adds to its hierarchy.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root must be a FrameLayout, or the cast throws.
   */
  @NonNull
  public static GoldenLightViews bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then names.
    int id;
    // Leaving this block by break always leads to the throw below; the only other exit is the
    // return at its end.
    missingId: {
      id = R.id.machineViewControlPanelGoldenLeftLight0Spark;
      // findChildViewById returns null when no child of the root has this id, which triggers the
      // break.
      ImageView machineViewControlPanelGoldenLeftLight0Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenLeftLight0Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenRightLight0Spark;
      ImageView machineViewControlPanelGoldenRightLight0Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenRightLight0Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenLeftLight1Spark;
      ImageView machineViewControlPanelGoldenLeftLight1Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenLeftLight1Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenRightLight1Spark;
      ImageView machineViewControlPanelGoldenRightLight1Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenRightLight1Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenLeftLight2Spark;
      ImageView machineViewControlPanelGoldenLeftLight2Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenLeftLight2Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenRightLight2Spark;
      ImageView machineViewControlPanelGoldenRightLight2Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenRightLight2Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenLeftLight3Spark;
      ImageView machineViewControlPanelGoldenLeftLight3Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenLeftLight3Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenRightLight3Spark;
      ImageView machineViewControlPanelGoldenRightLight3Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenRightLight3Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenLeftLight4Spark;
      ImageView machineViewControlPanelGoldenLeftLight4Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenLeftLight4Spark == null) {
        break missingId;
      }
      id = R.id.machineViewControlPanelGoldenRightLight4Spark;
      ImageView machineViewControlPanelGoldenRightLight4Spark = ViewBindings.findChildViewById(rootView, id);
      if (machineViewControlPanelGoldenRightLight4Spark == null) {
        break missingId;
      }
      // The cast runs only after all ten views are found, so a missing view is reported before a
      // wrong root type; a LinearLayout root holding all ten ids would pass every lookup and then
      // throw ClassCastException here.
      return new GoldenLightViews((FrameLayout) rootView, machineViewControlPanelGoldenLeftLight0Spark, machineViewControlPanelGoldenRightLight0Spark, machineViewControlPanelGoldenLeftLight1Spark, machineViewControlPanelGoldenRightLight1Spark, machineViewControlPanelGoldenLeftLight2Spark, machineViewControlPanelGoldenRightLight2Spark, machineViewControlPanelGoldenLeftLight3Spark, machineViewControlPanelGoldenRightLight3Spark, machineViewControlPanelGoldenLeftLight4Spark, machineViewControlPanelGoldenRightLight4Spark);
    }
    // Only the first missing id is reported: if left light 1 and right light 3 are both absent,
    // the lookup stops at left light 1 and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever gets a binding with some of
    // its views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
