/*
 * Holds the views of a prize list screen under a ConstraintLayout root: a lock image, an
 * empty-state Group with title and message texts, a progress view, a paging recycler and a
 * video-not-available text view. All come through the public constructor and are stored unchecked,
 * and getRoot returns the root; nothing here inflates or looks views up.
 */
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

public final class PrizeListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryNorbevexClubLock;

  @NonNull
  public final Group emptyBgGroup;

  @NonNull
  public final TextView emptyBgMessage;

  @NonNull
  public final TextView emptyBgTitle;

  @NonNull
  public final InfiniteCircularProgressView progressLobby;

  @NonNull
  public final PrizeListPagingRecycler recycler;

  @NonNull
  public final AppCompatTextView videoNotAvailableTextView;

  /**
   * emptyBgMessage and emptyBgTitle are both TextViews and sit next to each other in the parameter
   * list, message first, so the constructor cannot catch them being swapped.
   */
  public PrizeListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView categoryNorbevexClubLock,
      @NonNull Group emptyBgGroup, @NonNull TextView emptyBgMessage, @NonNull TextView emptyBgTitle,
      @NonNull InfiniteCircularProgressView progressLobby,
      @NonNull PrizeListPagingRecycler recycler, @NonNull AppCompatTextView videoNotAvailableTextView) {
    this.rootView = rootView;
    this.categoryNorbevexClubLock = categoryNorbevexClubLock;
    this.emptyBgGroup = emptyBgGroup;
    this.emptyBgMessage = emptyBgMessage;
    this.emptyBgTitle = emptyBgTitle;
    this.progressLobby = progressLobby;
    this.recycler = recycler;
    this.videoNotAvailableTextView = videoNotAvailableTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
