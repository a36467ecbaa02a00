package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView;
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one prize list layout, each fixed at construction. The fields are public and
 * final, so callers read views straight off the binding and can never swap them after creation.
 */
public final class PrizeListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final InfiniteCircularProgressView progress;

  @NonNull
  public final PrizeListPagingRecycler recycler;

  @NonNull
  public final AppCompatTextView videoNotAvailableTextView;

  /**
   * Every argument is stored as given with no check or copy, so a null passed here surfaces only
   * later, when a caller touches that field.
   */
  public PrizeListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull Group group, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull InfiniteCircularProgressView progress,
      @NonNull PrizeListPagingRecycler recycler, @NonNull AppCompatTextView videoNotAvailableTextView) {
    this.rootView = rootView;
    this.image = image;
    this.group = group;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.progress = progress;
    this.recycler = recycler;
    this.videoNotAvailableTextView = videoNotAvailableTextView;
  }

  /**
   * Returns the root layout, which is the same object every time.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
