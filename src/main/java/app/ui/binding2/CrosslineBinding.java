package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.util.view.CrosslineTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with an inner layout, six icons, a crossed-out text view and several
 * text views.
 */
public final class CrosslineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CrosslineTextView crossedText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView lockedPriceText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The root is named rootLayout, not rootView, and is the first argument; content shares
   * its type, as do the six ImageView and four text arguments interleaved in a non-alphabetical
   * order.
   */
  public CrosslineBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout content,
      @NonNull AppCompatTextView lockedPriceText, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView iconFour,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView captionText,
      @NonNull ImageView iconFive, @NonNull CrosslineTextView crossedText, @NonNull ImageView iconSix,
      @NonNull FrameLayout frameContainer) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.lockedPriceText = lockedPriceText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.subtitleText = subtitleText;
    this.iconFour = iconFour;
    this.valueText = valueText;
    this.captionText = captionText;
    this.iconFive = iconFive;
    this.crossedText = crossedText;
    this.iconSix = iconSix;
    this.frameContainer = frameContainer;
  }

  /**
   * Returns rootLayout, the first constructor argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
