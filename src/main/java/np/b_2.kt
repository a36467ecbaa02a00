package np

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Fragment helpers under the names the code calls them by. */
object b_2 {

    /** The fragment's nav controller; throws IllegalStateException when it is in no nav host. */
    @JvmStatic
    fun K(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The fragment's own coroutine scope, cancelled when the fragment is destroyed. */
    @JvmStatic
    fun W(fragment: Fragment): LifecycleCoroutineScope = fragment.lifecycleScope
}
