/*
 * Inflates a gift box fragment layout and binds its eight child views, among them an ExoPlayer
 * PlayerView, into final fields. Either inflate overload feeds the new root to bind. bind checks
 * the views in field order and either returns a fully filled binding or throws naming the first
 * absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class FragmentDailyBonusGiftBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExoPlayer's PlayerView; the binding only holds the reference and attaches no player to it.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView grateButton;

  @NonNull
  public final OutlineTextView grateButtonTitle;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final OutlineTextView collectButtonTitle;

  /**
   * Typed as plain View, so the layout may use any view class under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View coinsCardCard;

  @NonNull
  public final AppCompatTextView coinsCardText;

  @NonNull
  public final ImageView closeButton;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private FragmentDailyBonusGiftBoxBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView videoView, @NonNull ImageView grateButton, @NonNull OutlineTextView grateButtonTitle, @NonNull ImageView collectButton, @NonNull OutlineTextView collectButtonTitle, @NonNull View coinsCardCard, @NonNull AppCompatTextView coinsCardText, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.grateButton = grateButton;
    this.grateButtonTitle = grateButtonTitle;
    this.collectButton = collectButton;
    this.collectButtonTitle = collectButtonTitle;
    this.coinsCardCard = coinsCardCard;
    this.coinsCardText = coinsCardText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyBonusGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyBonusGiftBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater never attaches the root itself and it is
    // added below at most once.
    View root = inflater.inflate(R.layout.fragment_daily_bonus_gift_box, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBonusGiftBoxBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id then names that view; for
    // example, a missing collectButtonTitle leaves id as R.id.collectButtonTitle and skips
    // coinsCardCard, coinsCardText and closeButton.
    missingId: {
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.grateButton;
      ImageView grateButton = ViewBindings.findChildViewById(rootView, id);
      if (grateButton == null) {
        break missingId;
      }

      id = R.id.grateButtonTitle;
      OutlineTextView grateButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (grateButtonTitle == null) {
        break missingId;
      }

      id = R.id.collectButton;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collectButtonTitle;
      OutlineTextView collectButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectButtonTitle == null) {
        break missingId;
      }

      id = R.id.coinsCardCard;
      View coinsCardCard = ViewBindings.findChildViewById(rootView, id);
      if (coinsCardCard == null) {
        break missingId;
      }

      id = R.id.coinsCardText;
      AppCompatTextView coinsCardText = ViewBindings.findChildViewById(rootView, id);
      if (coinsCardText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's root is
      // another type.
      return new FragmentDailyBonusGiftBoxBinding((ConstraintLayout) rootView, videoView, grateButton, grateButtonTitle, collectButton, collectButtonTitle, coinsCardCard, coinsCardText, closeButton);
    }
    // The id is resolved to its resource name only on failure, so the successful path does no
    // resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
