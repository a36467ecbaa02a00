/*
 * Binds the subscription layout: bind looks up twelve children by ID in a fixed order and throws
 * on the first absent one. Otherwise it builds a binding that keeps eight of them plus the root
 * cast to ConstraintLayout. The background, coin, ribbon and title images must exist for bind to
 * succeed, but no field stores them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.R;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAnyTimeText;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ButtonPressableView ctaButton;

  @NonNull
  public final AppCompatImageButton infoButton;

  @NonNull
  public final ImageView itemsImage;

  @NonNull
  public final OutlineTextView learnMoreText;

  @NonNull
  public final OutlineTextView welcomeBonusText;

  @NonNull
  public final OutlineTextView welcomeBonusCoinsText;

  /**
   * Arguments follow field order. The three OutlineTextView slots and the two AppCompatImageButton
   * slots share types, so a swap compiles but binds the wrong view.
   */
  public SubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAnyTimeText, @NonNull AppCompatImageButton closeButton,
      @NonNull ButtonPressableView ctaButton, @NonNull AppCompatImageButton infoButton,
      @NonNull ImageView itemsImage, @NonNull OutlineTextView learnMoreText,
      @NonNull OutlineTextView welcomeBonusText, @NonNull OutlineTextView welcomeBonusCoinsText) {
    this.rootView = rootView;
    this.cancelAnyTimeText = cancelAnyTimeText;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.infoButton = infoButton;
    this.itemsImage = itemsImage;
    this.learnMoreText = learnMoreText;
    this.welcomeBonusText = welcomeBonusText;
    this.welcomeBonusCoinsText = welcomeBonusCoinsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the failing lookup, so the error below
    // names the first missing view in lookup order.
    missingId: {
      id = R.id.subscription_bg;
      // Checked only for presence: the binding keeps no field for subscription_bg, yet a layout
      // without it makes bind throw.
      ImageView subscriptionBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBg == null) {
        break missingId;
      }

      id = R.id.subscription_cancel_any_time;
      // Field names are shorter than the IDs: subscription_cancel_any_time becomes
      // cancelAnyTimeText, subscription_close becomes closeButton, and so on. Search by ID when
      // tracing a field back to the layout.
      AppCompatTextView cancelAnyTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAnyTimeText == null) {
        break missingId;
      }

      id = R.id.subscription_close;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.subscription_coin;
      // Like subscription_bg, the coin image is required but not kept; the same holds for
      // subscription_ribbon and subscription_title below.
      ImageView subscriptionCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCoin == null) {
        break missingId;
      }

      id = R.id.subscription_cta_button;
      ButtonPressableView ctaButton = (ButtonPressableView) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      AppCompatImageButton infoButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.subscription_items;
      ImageView itemsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemsImage == null) {
        break missingId;
      }

      id = R.id.subscription_learn_more;
      OutlineTextView learnMoreText = (OutlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      id = R.id.subscription_ribbon;
      ImageView subscriptionRibbon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRibbon == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      ImageView subscriptionTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.subscription_welcome_bonus;
      OutlineTextView welcomeBonusText = (OutlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeBonusText == null) {
        break missingId;
      }

      id = R.id.subscription_welcome_bonus_coins;
      OutlineTextView welcomeBonusCoinsText = (OutlineTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeBonusCoinsText == null) {
        break missingId;
      }

      // welcomeBonusText and welcomeBonusCoinsText are adjacent OutlineTextView arguments, so
      // their order here must match the constructor.
      return new SubscriptionBinding((ConstraintLayout) rootView, cancelAnyTimeText, closeButton,
          ctaButton, infoButton, itemsImage, learnMoreText, welcomeBonusText, welcomeBonusCoinsText);
    }
    // For example, if every view up to subscription_learn_more is present but subscription_ribbon
    // is missing, id holds R.id.subscription_ribbon and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
