/*
 * Declares what an email sign-in screen exposes: a StateFlow of DemoRoomFlow, plus calls for
 * navigation, errors, messages and form resets.
 */
package app.login.contract

import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import kotlinx.coroutines.flow.StateFlow

interface EmailAuthContract {
    val roomFlow: StateFlow<DemoRoomFlow>
    fun navigateTo(destination: String)

    fun showError(message: String)

    fun showMessage(message: String)

    fun resetForm()

    fun clearFields()

    fun dismissLoading()

    fun setEmail(email: String)
}
