package app.login.contract

import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import uw.z0

/**
 * Screen callbacks for email sign-in, sign-up and password reset, plus the room flow.
 */
interface EmailAuthContract {
    val roomFlow: z0<DemoRoomFlow>
    fun navigateTo(destination: String)

    fun showError(message: String)

    fun showMessage(message: String)

    fun resetForm()

    fun clearFields()

    fun dismissLoading()

    fun setEmail(email: String)
}
