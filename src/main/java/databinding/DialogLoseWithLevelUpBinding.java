/*
 * Collects fifteen views of a lose-with-level-up dialog under one ConstraintLayout root: images
 * for the beam, star, box, coin, title and play control, an animated ticket, a pie-chart timer,
 * close and home buttons, and texts for cost, button label, level count and received amount. The
 * constructor is the only way in, so the caller must supply every view in the declared order.
 * Fields are final, so the binding stays tied to the views it was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.apputils.views.PieChartTimerView;
import com.synorio.norbevex.util.view.AnimatedTicketView;

/**
 * Holds the views of one inflated layout; the fields are set only in the constructor.
 */
public final class DialogLoseWithLevelUpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AnimatedTicketView dialogLoseWithLevelUpAnimatedTicket;

    @NonNull
    public final ImageView dialogLoseWithLevelUpBeam;

    @NonNull
    public final ImageView dialogLoseWithLevelUpBigStarImage;

    @NonNull
    public final ImageView dialogLoseWithLevelUpBoxImage;

    @NonNull
    public final ImageView dialogLoseWithLevelUpNorbevexImage;

    @NonNull
    public final AppCompatImageButton dialogLoseWithLevelUpCloseImage;

    @NonNull
    public final ImageView dialogLoseWithLevelUpCoinImage;

    @NonNull
    public final OutlineTextView dialogLoseWithLevelUpCostTitle;

    @NonNull
    public final OutlineTextView dialogLoseWithLevelUpGreenButtonText;

    @NonNull
    public final AppCompatImageButton dialogLoseWithLevelUpHomeButton;

    @NonNull
    public final AppCompatTextView dialogLoseWithLevelUpLevelCountText;

    /**
     * Typed as a plain ImageView rather than a button class, so any click handling comes from a
     * listener the caller sets on it.
     */
    @NonNull
    public final ImageView dialogLoseWithLevelUpPlayButton;

    @NonNull
    public final AppCompatTextView dialogLoseWithLevelUpReceiveAmountMessage;

    /**
     * Lacks the dialogLoseWithLevelUp prefix that the other fields carry, so code refers to it by
     * this exact name.
     */
    @NonNull
    public final PieChartTimerView timer;

    @NonNull
    public final ImageView dialogLoseWithLevelUpTitle;


    /**
     * Seven parameters are ImageView, and most of the others come in same-type pairs: two image
     * buttons, two outline texts and two text views. The compiler cannot catch two swapped
     * arguments, so keep the order aligned with the field list.
     */
    public DialogLoseWithLevelUpBinding(@NonNull ConstraintLayout rootView, @NonNull AnimatedTicketView dialogLoseWithLevelUpAnimatedTicket, @NonNull ImageView dialogLoseWithLevelUpBeam, @NonNull ImageView dialogLoseWithLevelUpBigStarImage, @NonNull ImageView dialogLoseWithLevelUpBoxImage, @NonNull ImageView dialogLoseWithLevelUpNorbevexImage, @NonNull AppCompatImageButton dialogLoseWithLevelUpCloseImage, @NonNull ImageView dialogLoseWithLevelUpCoinImage, @NonNull OutlineTextView dialogLoseWithLevelUpCostTitle, @NonNull OutlineTextView dialogLoseWithLevelUpGreenButtonText, @NonNull AppCompatImageButton dialogLoseWithLevelUpHomeButton, @NonNull AppCompatTextView dialogLoseWithLevelUpLevelCountText, @NonNull ImageView dialogLoseWithLevelUpPlayButton, @NonNull AppCompatTextView dialogLoseWithLevelUpReceiveAmountMessage, @NonNull PieChartTimerView timer, @NonNull ImageView dialogLoseWithLevelUpTitle) {
        this.rootView = rootView;
        this.dialogLoseWithLevelUpAnimatedTicket = dialogLoseWithLevelUpAnimatedTicket;
        this.dialogLoseWithLevelUpBeam = dialogLoseWithLevelUpBeam;
        this.dialogLoseWithLevelUpBigStarImage = dialogLoseWithLevelUpBigStarImage;
        this.dialogLoseWithLevelUpBoxImage = dialogLoseWithLevelUpBoxImage;
        this.dialogLoseWithLevelUpNorbevexImage = dialogLoseWithLevelUpNorbevexImage;
        this.dialogLoseWithLevelUpCloseImage = dialogLoseWithLevelUpCloseImage;
        this.dialogLoseWithLevelUpCoinImage = dialogLoseWithLevelUpCoinImage;
        this.dialogLoseWithLevelUpCostTitle = dialogLoseWithLevelUpCostTitle;
        this.dialogLoseWithLevelUpGreenButtonText = dialogLoseWithLevelUpGreenButtonText;
        this.dialogLoseWithLevelUpHomeButton = dialogLoseWithLevelUpHomeButton;
        this.dialogLoseWithLevelUpLevelCountText = dialogLoseWithLevelUpLevelCountText;
        this.dialogLoseWithLevelUpPlayButton = dialogLoseWithLevelUpPlayButton;
        this.dialogLoseWithLevelUpReceiveAmountMessage = dialogLoseWithLevelUpReceiveAmountMessage;
        this.timer = timer;
        this.dialogLoseWithLevelUpTitle = dialogLoseWithLevelUpTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
