/*
 * Serves four callback roles (update listener, database function, Play task listener and task
 * continuation), and each method reads the four untyped fields as the types its own role needs. An
 * instance works only for the role it was built for; calling another role's method fails at its
 * casts. onUpdate completes a first task and dispatches later updates, apply runs a metrics query,
 * onComplete carries the review flow, and then turns a remote-config fetch into a task.
 */
package app.norbevex

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import app.configcache.ConfigSaveContinuation
import app.dispatch.Dispatcher
import app.dispatch.UpdateListener
import app.installations.InstallationToken
import app.metrics.ClientMetricsSummary
import app.persistence.CursorFunction
import app.persistence.EventStore
import app.tasks.CompletionListenerEntry
import app.tasks.PlayTask
import app.tasks.PlayTaskExecutors
import app.tasks.TaskCompleteListener
import app.updates.Update
import app.updatestream.UpdateStream
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.assetpacks.a1_2
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class TaskCallbackHolder(
    val owner: Any,
    val flag: Any,
    val taskSource: Any,
    val callback: Any
) : TaskCompleteListener<Any?>, EventStore.DatabaseFunction<SQLiteDatabase, ClientMetricsSummary>, UpdateListener,
    Continuation<Any?, Any?> {

    override fun onUpdate(update: Update) {
        val stream = owner as UpdateStream
        val delivered = flag as AtomicBoolean
        val firstTask = taskSource as TaskCompletionSource<Any?>
        // The compareAndSet below lets exactly one update, even among racing threads, take the
        // first branch.
        val dispatcher = callback as Dispatcher

        // the first update completes the user task, later ones go through the dispatcher
        if (delivered.compareAndSet(false, true)) {
            a1_2.checkArgument(!firstTask.task.isComplete, "Already fulfilled first user task")
            firstTask.setResult(update)
        } else {
            dispatcher.execute(androidx.fragment.app.d_2(17, stream, update))
        }
    }

    override fun apply(database: SQLiteDatabase): ClientMetricsSummary {
        val store = owner as EventStore
        val query = flag as String
        val metricsBySource = taskSource as Map<*, *>
        val builder = callback as ClientMetricsSummary.Builder
        // The query runs with no bind arguments, so flag must hold complete SQL; CursorFunction
        // consumes the cursor and the result is cast back.
        return EventStore.withCursor(
            database.rawQuery(query, arrayOf<String>()),
            CursorFunction(2, store, metricsBySource, builder)
        ) as ClientMetricsSummary
    }

    override fun onComplete(request: PlayTask<Any?>) {
        val reviewManager = owner as com.google.android.play.core.review.c_2
        val activity = flag as Activity
        val onNext = taskSource as () -> Unit
        val requester = callback as ReviewRequester

        if (request.isSuccessful) {
            val reviewInfo = request.result
            // The activity and the ReviewInfo go to reviewManager.a, and a listener built from
            // requester and onNext is attached to the returned task and run on
            // PlayTaskExecutors.mainThread.
            val flowTask = reviewManager.a(activity, reviewInfo as ReviewInfo)
            val onFlowFinished = androidx.fragment.app.e_2(6, requester, onNext)
            val executor = PlayTaskExecutors.mainThread
            val entry = CompletionListenerEntry(executor, onFlowFinished)
            flowTask.listeners.add(entry)
            flowTask.notifyListeners()
        } else {
            // The failure is read and dropped; onNext still runs on the thread that delivered this
            // completion.
            request.exception
            onNext.invoke()
        }
    }

    /**
     * The task argument is not read. Both installation tasks must already be complete, because an
     * unfinished task reports isSuccessful as false and would be turned into a failure here.
     */
    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = owner as com.google.firebase.remoteconfig.internal.a_2
        val installationIdTask = flag as Task<*>
        val installationTokenTask = taskSource as Task<*>
        val fetchTime = callback as Date

        val result: Task<*>
        // The ID task is checked first, so when both tasks failed, the error names the
        // installation ID.
        if (!installationIdTask.isSuccessful) {
            result = Tasks.forException<Any?>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception
                )
            )
        } else if (!installationTokenTask.isSuccessful) {
            result = Tasks.forException<Any?>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception
                )
            )
        } else {
            val installationId = installationIdTask.result as String
            val token = (installationTokenTask.result as InstallationToken).token
            // A FirebaseRemoteConfigException from the fetch becomes a failed task instead of
            // escaping; other exceptions are not caught here.
            result = try {
                val response = fetchHandler.a(installationId, token, fetchTime)
                // A nonzero response.a is returned as it is. When it is 0, response.b goes through
                // fetchHandler.f's executor, then ConfigSaveContinuation, then a continuation on
                // fetchHandler.c, and each step runs only if the one before it succeeded.
                if (response.a != 0) {
                    Tasks.forResult(response)
                } else {
                    val cache = fetchHandler.f
                    val configs = response.b
                    val putCall = com.airbnb.lottie.g_2(3, cache, configs)
                    val executor = cache.executor
                    Tasks.call(executor, putCall).onSuccessTask(executor, ConfigSaveContinuation(cache, configs))
                        .onSuccessTask(fetchHandler.c, androidx.core.app.b_2(response, 25))
                }
            } catch (e: FirebaseRemoteConfigException) {
                Tasks.forException<Any?>(e)
            }
        }
        return result
    }
}
