/*
 * Holds one target object and an integer selector, and on run casts the target to the type that
 * selector expects and performs one action on it. This lets a single Runnable class be posted for
 * many unrelated jobs. Most selectors forward to one method on the target. A few do their work
 * inline: sending device details for app indexing, raising a claw view step by step, counting down
 * a shared counter under a lock, releasing held objects, and handing a Lottie task's result to its
 * listeners. A target that does not match its selector makes run throw ClassCastException.
 */
package androidx.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.k1_2
import app.ui.binding2.GameScreenBinding
import com.airbnb.lottie.h0_2
import com.appboy.ui.AppboyFeedFragment
import com.appsflyer.internal.AFc1tSDK
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.facebook.GraphRequest
import com.facebook.internal.u_2
import com.facebook.login.DeviceAuthDialog
import com.synorio.norbevex.great_claw.impl.ui.claw.ClawView
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressVerticalView
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler
import com.synorio.norbevex.util.recycler.SoundingRecycler
import com.google.android.exoplayer2.c0_2
import executor.DirectExecutor
import java.io.InputStream
import java.util.Locale
import org.json.JSONArray
import app.store.NewStoreFragment

/**
 * Runs one of several small tasks on [target]; [what] selects the task.
 */
class DispatchRunnable(val target: Any, val what: Int) : Runnable {

    /**
     * Selector 1 has no case of its own and falls to else, as does any value below 0 or above 28.
     */
    override fun run() {
        when (what) {
            0 -> (target as ComponentActivity).invalidateMenu()
            2 -> (target as Toolbar).N?.d?.collapseActionView()
            3 -> (target as k1_2).c(false)
            4 -> (target as androidx.emoji2.text.l_2.b_2).c()
            5 -> androidx.profileinstaller.c_2.b(
                target as Context,
                DirectExecutor(2),
                androidx.profileinstaller.c_2.a,
                false
            )
            6 -> u3.h_2.b(target as InputStream)
            7 -> deliverLottieResult()
            8 -> AppboyFeedFragment.e(target as AppboyFeedFragment)
            9 -> AFc1tSDK.d(target as AFc1tSDK)
            10 -> InAppMessageImmersiveBaseView.b(target as View)
            11 -> {
                val appId = target as String
                // The whole request is skipped when v5.a_2.b returns true for g5.b_2. Any
                // throwable inside is passed to v5.a_2.a instead of escaping run.
                if (!v5.a_2.b(g5.b_2::class.java)) {
                    try {
                        val extInfoParams = Bundle()

                        val context = d5.n_2.a()
                        val identifiers = com.facebook.internal.b_2.a_2.a(context)
                        val extInfoArray = JSONArray()
                        extInfoArray.put(Build.MODEL ?: "")
                        // An empty string is put when no identifier is available, so later entries
                        // keep their positions in the array.
                        if (identifiers != null && identifiers.a() != null) {
                            extInfoArray.put(identifiers.a())
                        } else {
                            extInfoArray.put("")
                        }

                        extInfoArray.put("0")

                        extInfoArray.put(if (l5.d_2.c()) "1" else "0")

                        // Add current language.
                        val locale: Locale = try {
                            d5.n_2.a().resources.configuration.locale
                        } catch (e: Exception) {
                            null
                        } ?: Locale.getDefault()
                        extInfoArray.put("${locale.language}_${locale.country}")

                        val extInfo = extInfoArray.toString()

                        extInfoParams.putString("device_session_id", g5.b_2.a())
                        extInfoParams.putString("extinfo", extInfo)
                        // The request path is appId followed by /app_indexing_session, formatted
                        // with Locale.US so the text does not depend on the device locale.
                        val response = GraphRequest.c_2.i(String.format(Locale.US, "%s/app_indexing_session", appId), extInfoParams, null).c()
                        val resp = response.b

                        val indexingEnabled = g5.b_2.g
                        // A null response or a missing key counts as disabled. When disabled,
                        // g5.b_2.e is cleared; otherwise d's c() runs. In both cases h is reset to
                        // false.
                        indexingEnabled.set(resp != null && resp.optBoolean("is_app_indexing_enabled", false))
                        if (!indexingEnabled.get()) {
                            g5.b_2.e = null
                        } else {
                            g5.b_2.d?.c()
                        }
                        g5.b_2.h = false
                    } catch (t: Throwable) {
                        v5.a_2.a(g5.b_2::class.java, t)
                    }
                }
            }
            12 -> (target as u_2.a_2).a()
            13 -> (target as DeviceAuthDialog).m()
            14 -> {
                val clawView = target as ClawView
                val binding = clawView.binding
                // Move the claw up step by step until it has left the view, then report the end.
                if (Math.abs(binding.claw.y) < clawView.height) {
                    val claw = binding.claw
                    claw.y = claw.y - 10
                    Handler(Looper.getMainLooper()).postDelayed(clawView.liftRunnable, 1L)
                } else {
                    clawView.onLifted.invoke()
                }
            }
            15 -> IxnoDorProgressVerticalView.advanceProgress(target as IxnoDorProgressVerticalView)
            16 -> {
                val recycler = target as PrizeListPagingRecycler
                // Nothing happens when the reference yields null.
                recycler.listenerRef.get()?.onPageSelected()
            }
            17 -> {
                val storeFragment = target as NewStoreFragment
                // Does nothing while binding or list is null.
                storeFragment.binding?.list?.k0(0)
            }
            18 -> {
                val activity = target as GameScreenBinding
                val layout = activity.levelUpNote
                layout.setVisibility(View.VISIBLE)
            }
            19 -> {
                val recycler = target as SoundingRecycler
                recycler.listenerRef.get()?.onPageSelected()
            }
            20 -> {
                val view = target as AppCompatImageView
                view.setVisibility(View.GONE)
            }
            21 -> (target as c0_2).c()
            22 -> {
                val barrier = target as jk.f
                // A set l ends the case at once. Otherwise k is decremented, and while it stays
                // above 0 nothing more happens. At exactly 0, a() runs; below 0, an
                // IllegalStateException goes to b().
                synchronized(barrier.a) {
                    if (barrier.l) return
                    barrier.k--

                    val pending = barrier.k
                    if (pending > 0) {
                        return
                    }
                    if (pending < 0) {
                        barrier.b(IllegalStateException())
                    } else {
                        barrier.a()
                    }
                }
            }
            23 -> {
                (target as qk.u_2).H = true
            }
            24 -> {
                val playerControlView = target as com.google.android.exoplayer2.ui.c_2
                playerControlView.j()
            }
            25 -> {
                val playerView = target as com.google.android.exoplayer2.ui.e_2
                playerView.o()
            }
            26 -> {
                val surfaceTexture = target as kl.j_2
                val surface = surfaceTexture.j
                // The elements of c get p() only while j is non-null. Then i and j are released
                // and both fields cleared, so a repeated run releases nothing twice.
                if (surface != null) {
                    for (elem in surfaceTexture.c) {
                        elem.p()
                    }
                }
                val oldSurfaceTexture = surfaceTexture.i
                oldSurfaceTexture?.release()

                surface?.release()
                surfaceTexture.i = null
                surfaceTexture.j = null
            }
            27 -> (target as com.google.android.material.textfield.c_2).t(true)
            28 -> (target as com.google.android.material.timepicker.d_2).p()

            else -> (target as uo.h_2).b.start()
        }
    }

    // Hands a finished Lottie task's value or error to its listeners.
    private fun deliverLottieResult() {
        val task = target as h0_2
        val result = task.d
        // Nothing is delivered while d is null, and a value takes precedence over an error.
        if (result != null) {
            val value = result.a
            if (value != null) {
                task.c(value)
            } else {
                val error = result.b
                synchronized(task) {
                    // Listeners are copied under the task's lock so the loop works on a snapshot.
                    // With no listeners, the error is logged instead.
                    val listeners = ArrayList(task.b)
                    if (listeners.isEmpty()) {
                        u3.c_2.c("Lottie encountered an error but no failure listener was added:", error)
                    } else {
                        for (listener in listeners) {
                            listener.onResult(error)
                        }
                    }
                }
            }
        }
    }
}
