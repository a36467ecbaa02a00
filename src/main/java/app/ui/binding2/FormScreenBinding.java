/*
 * Groups the views of a FrameLayout screen: three switches, three buttons, three edit texts, two
 * texts, an image, a FullScreenProgress and seven plain views. The class has only a constructor
 * and getRoot, so the caller must find every view itself and pass them in the declared order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.synorio.norbevex.apputils.views.FullScreenProgress;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchCompat switchFirst;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final SwitchCompat switchSecond;

  @NonNull
  public final AppCompatEditText editFirst;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatButton buttonThird;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatEditText editSecond;

  @NonNull
  public final FullScreenProgress progress;

  @NonNull
  public final AppCompatEditText editThird;

  @NonNull
  public final SwitchCompat switchThird;

  /**
   * viewOne to viewSeven are typed as plain View, so anything beyond View properties needs a cast
   * to the real class.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewSix;

  @NonNull
  public final View viewSeven;

  /**
   * Stores each argument without null checks. Many parameters share a type: seven View, three
   * SwitchCompat, three AppCompatButton and three AppCompatEditText. The signature does not group
   * them by type, so a misplaced argument of the same type compiles silently.
   */
  public FormScreenBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat switchFirst,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull SwitchCompat switchSecond, @NonNull AppCompatEditText editFirst,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatButton buttonThird,
      @NonNull ImageView image, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatEditText editSecond, @NonNull FullScreenProgress progress,
      @NonNull AppCompatEditText editThird, @NonNull SwitchCompat switchThird, @NonNull View viewOne,
      @NonNull View viewTwo, @NonNull View viewThree, @NonNull View viewFour,
      @NonNull View viewFive, @NonNull View viewSix, @NonNull View viewSeven) {
    this.rootView = rootView;
    this.switchFirst = switchFirst;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.switchSecond = switchSecond;
    this.editFirst = editFirst;
    this.textFirst = textFirst;
    this.buttonThird = buttonThird;
    this.image = image;
    this.textSecond = textSecond;
    this.editSecond = editSecond;
    this.progress = progress;
    this.editThird = editThird;
    this.switchThird = switchThird;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.viewSeven = viewSeven;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
