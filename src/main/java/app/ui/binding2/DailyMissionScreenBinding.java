/*
 * Holds the views of a FrameLayout screen, returned as the ViewBinding root. The screen shows a
 * current and a next mission view, a ticket view, a full-screen progress view and a Lottie
 * animation view. There is no inflate or bind here, so the caller supplies every view to the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.synorio.norbevex.util.dialogs.dailymission.DailyMissionView;
import com.synorio.norbevex.util.view.AnimatedTicketView;

import androidx.viewbinding.ViewBinding;

public final class DailyMissionScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final DailyMissionView currentMission;

    @NonNull
    public final LottieAnimationView imagesImage;

    @NonNull
    public final FullScreenProgress progress;

    @NonNull
    public final AnimatedTicketView ticketView;

    @NonNull
    public final DailyMissionView nextMission;

    /**
     * The parameter order differs from the field order: ticketView comes before progress and
     * imagesImage. currentMission and nextMission share a type, so swapping them compiles
     * silently.
     */
    public DailyMissionScreenBinding(
            @NonNull FrameLayout rootView,
            @NonNull DailyMissionView currentMission,
            @NonNull AnimatedTicketView ticketView,
            @NonNull FullScreenProgress progress,
            @NonNull LottieAnimationView imagesImage,
            @NonNull DailyMissionView nextMission
    ) {
        this.rootView = rootView;
        this.currentMission = currentMission;
        this.ticketView = ticketView;
        this.progress = progress;
        this.imagesImage = imagesImage;
        this.nextMission = nextMission;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
