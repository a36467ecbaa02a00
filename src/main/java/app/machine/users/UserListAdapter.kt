/*
 * Binds machine user items to rows inflated from one layout. onCreateViewHolder inflates the row,
 * finds its four child views and wraps them in a binding held by a MachineUserViewHolder.
 * onBindViewHolder casts each holder back to that type and fills the row from the item at its
 * position.
 */
package app.machine.users

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AvatarRowBinding2
import app.garteria.ImageLoader
import app.ui.list.BaseListAdapter
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MachineUserListItemModel
import com.synorio.norbevex.util.view.AvatarView

class UserListAdapter(context: Context) : BaseListAdapter<MachineUserListItemModel, RecyclerView.ViewHolder>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder here; any other holder
        // type throws ClassCastException.
        val userViewHolder = holder as MachineUserViewHolder
        val user = getItem(position) as MachineUserListItemModel
        with(userViewHolder) {
            val view = this.binding
            ImageLoader.loadDrawable(R.drawable.machine_view_star_line, view.machineUserStarImage)
            view.avatarLevelTextViewContainer.setPlayer(user)
            view.tvLockedUnlocalized.text = user.userNameText
            view.avatarViewLockedText.text = user.level.toString()
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; the parent
     * only supplies layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.holder_new_machine_user, parent, false)

        // The first child view that cannot be found aborts with its resource name
        var missingId = R.id.machine_user_star_image
        val starImage = view.findViewById<ImageView>(R.id.machine_user_star_image)
        if (starImage != null) {
            missingId = R.id.userAvatar
            val avatar = view.findViewById<AvatarView>(R.id.userAvatar)
            if (avatar != null) {
                missingId = R.id.userLevel
                val levelText = view.findViewById<AppCompatTextView>(R.id.userLevel)
                if (levelText != null) {
                    missingId = R.id.userName
                    val nameText = view.findViewById<AppCompatTextView>(R.id.userName)
                    if (nameText != null) {
                        // The root is cast to LinearLayout, so a layout with another root type
                        // fails here with ClassCastException, not with the exception below.
                        val binding = AvatarRowBinding2(
                            view as LinearLayout,
                            starImage,
                            avatar,
                            levelText,
                            nameText,
                        )
                        return MachineUserViewHolder(binding)
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, if userLevel is absent, missingId still
        // holds R.id.userLevel and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
