/*
 * Builds a one-row RecyclerView in a plain activity, with SkinItemAnimator as its item animator.
 * It lays the list out, notifies the row of a change with the select payload and lets the change
 * animation run. Then it checks the row's holder is recyclable again. RecyclerView keeps a holder
 * unrecyclable while it animates, so a false result would mean the animator never reported its
 * animation finished.
 */
package app.skin

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameImagesBinding
import items.ItemViewHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.Application

/** The skins gallery's item animator: a skin selected (the gallery diff's select payload) fades its check mark in, and the holder can be recycled again after. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkinItemAnimatorTest {
    @Test
    fun aSelectedSkinsHolderIsRecyclableAfterItsCheckMarkFadesIn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = SkinItemAnimator()
            // The adapter binds nothing; only the holder's type and the change payload reach the
            // animator.
            adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
                override fun getItemCount() = 1
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    ItemViewHolder(FrameImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {}
                override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}
            }
        }
        activity.setContentView(list)
        // frame does one frame's work by hand. It measures and lays out at a fixed 1080x1920, then
        // advances the main looper two seconds so any running fade can end.
        val frame = { list.measure(1080, 1920); list.layout(0, 0, 1080, 1920); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) }
        frame()
        list.adapter!!.notifyItemChanged(0, 4321)
        // The second frame runs the change animation that the notify scheduled, and lets it
        // finish.
        frame()
        val holder = list.findViewHolderForAdapterPosition(0)!!
        assertTrue(holder.isRecyclable)
    }
}
