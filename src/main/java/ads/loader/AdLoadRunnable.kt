/*
 * Runs one of two deferred jobs picked by an integer code, casting four untyped slots to what that
 * job needs. Code 0 waits for a TaskCompletionSource's task and passes its ItemSnapshot to
 * PlaceDao.handleResult. Any other code stores adapter data and a view binder on a
 * LevelPlayNativeAd and reports the load. Slots filled with the wrong types fail with
 * ClassCastException.
 */
package ads.loader

import android.content.Context
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import snapshot.ItemSnapshot
import java.util.concurrent.ExecutionException

class AdLoadRunnable(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        // type 0 hands the awaited snapshot to the DAO, any other type finishes loading a native ad
        when (type) {
            0 -> {
                val dao = target as PlaceDao
                val source = arg1 as TaskCompletionSource<*>
                val context = arg2 as Context
                val options = arg3 as com.google.firebase.firestore.b_2?
                try {
                    // Tasks.await blocks this thread until the task finishes, so this runnable
                    // must not run on the main thread.
                    dao.handleResult(context, Tasks.await(source.task) as ItemSnapshot, options)
                    return
                } catch (e: InterruptedException) {
                    // run() cannot declare checked exceptions, so an interrupted wait is rethrown
                    // unchecked.
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    // A task that failed arrives here as ExecutionException.
                    throw RuntimeException(e)
                }
            }
            else -> {
                val levelPlayNativeAd = target as LevelPlayNativeAd
                val adapterAdData = arg1 as AdapterNativeAdData
                val adapterNativeAdViewBinder = arg2 as AdapterNativeAdViewBinder
                val adInfo = arg3 as AdInfo?
                levelPlayNativeAd.e = adapterAdData
                levelPlayNativeAd.f = adapterNativeAdViewBinder
                val levelPlayNativeAdListener: LevelPlayNativeAdListener? = levelPlayNativeAd.c
                // With no listener set, the fields are still stored but no one is notified.
                if (levelPlayNativeAdListener != null) {
                    levelPlayNativeAdListener.onAdLoaded(levelPlayNativeAd, adInfo)
                    return
                }
                return
            }
        }
    }
}
