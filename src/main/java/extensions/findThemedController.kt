package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the screen that shows this fragment. */
fun Fragment.findThemedController(): NavController = NavHostFragment.findNavController(this)
