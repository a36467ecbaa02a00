/*
 * Bundles several unrelated callbacks into one class: the constructor stores a kind code and two
 * untyped slots, and each interface method casts first and second to the types it needs. A caller
 * must fill the slots with the types expected by the method that will run. Only invoke reads kind;
 * the other methods ignore it. The callbacks build video track entries sized against a viewport,
 * check the events table for a context, bridge a Flow into an emitter through a coroutine, pass
 * playback events to a listener, fetch pending events, and register a token listener.
 */
package app.ui2;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;

import analytics.event.Encoding;

import app.auth.TokenProvider;

import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.x_2;
import com.google.common.collect.n0_2;
import com.google.common.collect.o0_2;
import com.google.common.collect.u_2;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineJob;
import coroutines.GlobalScope;

import disposables.CancellableDisposable;
import disposables.DisposableHelper;

import eventstore.EventStore;

import flow.Flow;

import functions.StoreFunction;

import inject.Deferred;
import inject.Provider;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;

import operators.CreateObservable;

import playback.EventFlags;
import playback.ListenerSet;
import playback.MappedObservable;

import reactive.Subscribable;

import rxflow.EmitFlowBlock;
import rxflow.JobCancellable;

import scheduling.PendingEventsTask;

import com.google.android.exoplayer2.trackselection.TrackSelector;

import session.TokenSession;

import com.google.android.exoplayer2.source.TrackGroup;

import stats.PlaybackCollector;
import stats.PlaybackListener;

import tokens.ExecutorTokenListener;

import transport.ForwardingSourceFunction;

import util.task.BlockingRunner;

public final class DispatchCallback implements BlockingRunner.Job, EventStore.Operation, ListenerSet.FinishedHandler, ListenerSet.Event, TrackSelector.TrackInfo.Factory, Deferred.Handler, Subscribable {
    /**
     * Picks the branch in invoke: 3 and 5 have their own listener calls, and any other value falls
     * through to onSignal.
     */
    public final int kind;
    /**
     * Cast to a different type by each callback (track parameters, event store, coroutine context,
     * collector, task, executor), so its runtime type must match the method that will be called.
     */
    public final Object first;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds one VideoTrackInfo per format in the group. It first finds the smallest pixel count
     * among formats large enough to fill the viewport, then flags each format as within that limit
     * or not. first holds the selector parameters and second the per-renderer required support
     * array, read at rendererIndex.
     */
    @Override // selection.TrackSelector.TrackInfo.Factory
    public final o0_2 create(int rendererIndex, TrackGroup group, int[] supports) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.first;
        int[] mixedSupports = (int[]) this.second;
        n0_2<Integer> ordering = TrackSelector.ordering;
        int requiredSupport = mixedSupports[rendererIndex];
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight;
        int maxPixels;
        // Unless both viewport sides are set, maxPixels stays at Integer.MAX_VALUE and every track
        // is later marked within the limit.
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                n_2 format = group.formats[index];
                int width = format.s;
                // Formats whose width or height is zero or unknown take no part in finding the
                // limit.
                if (width > 0) {
                    int height = format.t;
                    if (height > 0) {
                        int fitHeight;
                        int fitWidth;
                        // Swap the viewport sides when the format's orientation differs from the viewport's
                        if (parameters.orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                            fitHeight = viewportWidth;
                            fitWidth = viewportHeight;
                        } else {
                            fitWidth = viewportWidth;
                            fitHeight = viewportHeight;
                        }
                        // The cross products compare aspect ratios without dividing. When
                        // width*fitHeight >= height*fitWidth the format is at least as wide as the
                        // viewport, so it is scaled to the viewport width; otherwise it is scaled
                        // to the viewport height. For a 1920x1080 viewport and a 3840x1600 format,
                        // 4147200 >= 3072000, so the height is (3072000+3839)/3840 = 800 and the
                        // point is 1920x800.
                        int scaledByHeight = width * fitHeight;
                        int scaledByWidth = height * fitWidth;
                        Point point;
                        if (scaledByHeight >= scaledByWidth) {
                            int version = MappedObservable.version;
                            // Adding width - 1 before the integer division rounds the fitted side
                            // up instead of down.
                            int fittedHeight = (scaledByWidth + width - 1) / width;
                            point = new Point(fitWidth, fittedHeight);
                        } else {
                            int version = MappedObservable.version;
                            int fittedWidth = (scaledByHeight + height - 1) / height;
                            point = new Point(fittedWidth, fitHeight);
                        }
                        int formatWidth = format.s;
                        int pixels = formatWidth * height;
                        // A format qualifies if both sides reach the truncated 98% of the fitted
                        // size. For example, 1920x1080 against a point of 1920x1080 passes because
                        // 1920 >= 1881 and 1080 >= 1058. Its 2073600 pixels then become the limit
                        // if they are below the current one.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        u_2.b_2 listIterator = u_2.d;
        u_2.a_2 builder = new u_2.a_2<>();
        for (int index = 0; index < group.length; index++) {
            n_2 format = group.formats[index];
            int width = format.s;
            int height;
            int pixelCount;
            // A size of -1 on either side gives pixelCount -1, which fails the limit whenever one
            // was found.
            if (width != -1 && (height = format.t) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // True when no limit was found; otherwise true only for formats of known size no
            // larger than the smallest qualifying format.
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = supports[index];
            builder.c(new TrackSelector.VideoTrackInfo(rendererIndex, group, index, parameters, support, requiredSupport, withinMaxPixels));
        }
        return builder.e();
    }

    /**
     * Takes the open database and resolves the context id for the source function in second. If
     * there is none it returns Boolean.FALSE. Otherwise it queries for at most one event row with
     * that id and returns what tryWithCursor yields with StoreFunction(9).
     */
    @Override // eventstore.EventStore.Operation
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.first;
        ForwardingSourceFunction forwardingSourceFunction = (ForwardingSourceFunction) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.defaultEncoding;
        Long contextId = EventStore.findContextId(database, forwardingSourceFunction);
        return contextId == null ? Boolean.FALSE : (Boolean) EventStore.tryWithCursor(eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), new StoreFunction(9));
    }

    /**
     * Launches a coroutine in GlobalScope on the default dispatcher, combined with the context in
     * first, and runs an EmitFlowBlock that ties the flow in second to the emitter.
     */
    @Override // reactive.Subscribable
    public final void subscribe(CreateObservable.Emitter emitter) {
        CoroutineContext coroutineContext = (CoroutineContext) this.first;
        Flow flow = (Flow) this.second;
        CoroutineJob job = com.google.android.play.core.assetpacks.a1_2.u0(GlobalScope.INSTANCE, CoroutineDispatchers.defaultDispatcher.plus(coroutineContext), 3, new EmitFlowBlock(flow, emitter, null));
        // The job is wrapped in JobCancellable and CancellableDisposable and set on the emitter
        // with DisposableHelper.set, which gives the emitter a disposable tied to this job.
        JobCancellable cancellable = new JobCancellable(job);
        DisposableHelper.set(emitter, new CancellableDisposable(cancellable));
    }

    /**
     * obj must be a PlaybackListener. It receives the player from second and an Events object
     * built from the flags and the collector's eventData.
     */
    @Override // playback.ListenerSet.FinishedHandler
    public final void onFinished(Object obj, EventFlags flags) {
        PlaybackCollector collector = (PlaybackCollector) this.first;
        x_2 player = (x_2) this.second;
        ((PlaybackListener) obj).onEvents(player, new PlaybackListener.Events(flags, collector.eventData));
    }

    /**
     * Fetches events from the task's store for the source function in second and returns the
     * result unchanged.
     */
    @Override // util.task.BlockingRunner.Job
    public final Object execute() {
        PendingEventsTask task = (PendingEventsTask) this.first;
        ForwardingSourceFunction forwardingSourceFunction = (ForwardingSourceFunction) this.second;
        return task.store.fetchEvents(forwardingSourceFunction);
    }

    /**
     * Resolves the TokenProvider from the provider and adds a listener that pairs the executor in
     * first with the session callback in second.
     */
    @Override // inject.Deferred.Handler
    public final void handle(Provider provider) {
        ExecutorService executorService = (ExecutorService) this.first;
        TokenSession.Callback callback = (TokenSession.Callback) this.second;
        ((TokenProvider) provider.get()).addTokenListener(new ExecutorTokenListener(executorService, callback));
    }

    /**
     * obj must be a PlaybackListener in every branch.
     */
    @Override // playback.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 3:
                ((PlaybackListener) obj).onSecondarySignal();
                return;
            case 5:
                ((PlaybackListener) obj).onTertiarySignal();
                return;
            default:
                ((PlaybackListener) obj).onSignal();
        }
    }
}
