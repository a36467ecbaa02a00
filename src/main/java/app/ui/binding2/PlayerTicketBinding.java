/*
 * Gathers the views of a screen behind final fields: a PlayerView, an AnimatedTicketView, close,
 * info and call-to-action buttons, a NorbevexActionButton, numbered images and texts, and two
 * Groups. getRoot returns the ConstraintLayout root. Construction is the only way in, so the
 * caller supplies each view already found in one layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;
import com.synorio.norbevex.util.view.AnimatedTicketView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ButtonPressableView ctaButton;

  @NonNull
  public final ImageView firstImage;

  /**
   * One of two ConstraintLayout Group helpers; each holds no content and only applies visibility
   * to the views the layout assigns to it.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView fourthImage;

  /**
   * fifthText is an OutlineTextView, while firstText and fourthText are plain TextViews, so code
   * that treats the numbered texts alike must allow for both types.
   */
  @NonNull
  public final OutlineTextView fifthText;

  @NonNull
  public final AppCompatImageButton infoButton;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final OutlineTextView secondTitleText;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final AnimatedTicketView ticketView;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final OutlineTextView thirdTitleText;

  /**
   * Arguments follow a different order from the fields; for example, actionButton comes last
   * although its field is first. With seven ImageView slots and several TextView and
   * OutlineTextView slots, a misplaced argument compiles but binds the wrong view.
   */
  public PlayerTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AnimatedTicketView ticketView,
      @NonNull AppCompatImageButton infoButton, @NonNull ButtonPressableView ctaButton,
      @NonNull ImageView firstImage, @NonNull TextView firstText, @NonNull ImageView secondImage,
      @NonNull OutlineTextView secondTitleText, @NonNull ImageView thirdImage,
      @NonNull OutlineTextView thirdTitleText, @NonNull Group firstGroup,
      @NonNull TextView fourthText, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull OutlineTextView fifthText, @NonNull Group secondGroup,
      @NonNull ImageView sixthImage, @NonNull ImageView seventhImage,
      @NonNull PlayerView playerView, @NonNull NorbevexActionButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.ctaButton = ctaButton;
    this.firstImage = firstImage;
    this.firstGroup = firstGroup;
    this.firstText = firstText;
    this.fifthImage = fifthImage;
    this.fourthText = fourthText;
    this.fourthImage = fourthImage;
    this.fifthText = fifthText;
    this.infoButton = infoButton;
    this.playerView = playerView;
    this.secondImage = secondImage;
    this.secondTitleText = secondTitleText;
    this.seventhImage = seventhImage;
    this.ticketView = ticketView;
    this.secondGroup = secondGroup;
    this.sixthImage = sixthImage;
    this.thirdImage = thirdImage;
    this.thirdTitleText = thirdTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
