/*
 * Binds a LinearLayout-rooted layout that holds a nested content LinearLayout, six icon images, a
 * frame container, a CrosslineTextView and four text views. bind takes an existing view tree,
 * resolves each of the thirteen children by id and passes them to the constructor in the
 * constructor's own argument order. Any absent child aborts the whole bind with an exception.
 * There is no inflate, so the caller inflates the layout first; getRoot returns rootLayout, the
 * view that was passed to bind.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.util.view.CrosslineTextView;

import androidx.viewbinding.ViewBinding;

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

  /**
   * rootLayout takes the role that rootView has in the other bindings, so code that expects a
   * field called rootView finds none here.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

    /**
     * The lookup order here differs from the constructor's argument order. When several ids are
     * missing, only the first one looked up is reported: with both iconOne and iconFive absent,
     * the message names iconFive.
     */
    @NonNull
    public static CrosslineBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return and falls through to the exception, with id
        // still holding the id that was not found.
        missingId: {
            id = R.id.content;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup, in which case this first lookup
            // already fails.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.iconFive;
            ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId;
            }

            id = R.id.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconSix;
            ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
            if (iconSix == null) {
                break missingId;
            }

            id = R.id.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.crossedText;
            CrosslineTextView crossedText = ViewBindings.findChildViewById(rootView, id);
            if (crossedText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.lockedPriceText;
            AppCompatTextView lockedPriceText = ViewBindings.findChildViewById(rootView, id);
            if (lockedPriceText == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The arguments are reordered to match the constructor, with lockedPriceText third and
            // frameContainer last. The cast requires rootView to be a LinearLayout.
            return new CrosslineBinding((LinearLayout) rootView, content, lockedPriceText, iconOne, iconTwo, iconThree, subtitleText, iconFour, valueText, captionText, iconFive, crossedText, iconSix, frameContainer);
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
