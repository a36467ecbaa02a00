/*
 * Wraps a FrameLayout root and seven child views of a promotion layout, including a
 * ConstraintLayout Group, in one ViewBinding. No inflate or bind is present, so the caller must
 * look up the children and pass them to the constructor, which stores them as given. getRoot
 * returns the root as a View.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class TournamentPromotionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView tournamentNewBadge;

    @NonNull
    public final ImageView tournamentPromotionIcon;

    @NonNull
    public final TextView tournamentPromotionRank;

    @NonNull
    public final View tournamentPromotionRankBg;

    @NonNull
    public final Group tournamentPromotionRankGroup;

    @NonNull
    public final TextView tournamentPromotionRankLabel;

    @NonNull
    public final AppCompatTextView tournamentPromotionTimer;


    public TournamentPromotionBinding(@NonNull FrameLayout rootView, @NonNull ImageView tournamentNewBadge, @NonNull ImageView tournamentPromotionIcon, @NonNull TextView tournamentPromotionRank, @NonNull View tournamentPromotionRankBg, @NonNull Group tournamentPromotionRankGroup, @NonNull TextView tournamentPromotionRankLabel, @NonNull AppCompatTextView tournamentPromotionTimer) {
        this.rootView = rootView;
        this.tournamentNewBadge = tournamentNewBadge;
        this.tournamentPromotionIcon = tournamentPromotionIcon;
        this.tournamentPromotionRank = tournamentPromotionRank;
        this.tournamentPromotionRankBg = tournamentPromotionRankBg;
        this.tournamentPromotionRankGroup = tournamentPromotionRankGroup;
        this.tournamentPromotionRankLabel = tournamentPromotionRankLabel;
        this.tournamentPromotionTimer = tournamentPromotionTimer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
