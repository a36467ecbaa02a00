package app.developer.log

import com.synorio.norbevex.ui.developer.loglist.LogListFragment
import com.synorio.norbevex.ui.developer.loglist.LogListViewModel
import app.view.PageListenerRecyclerView

class LogListDismissListener(private val fragment: LogListFragment): PageListenerRecyclerView.PageListener {
    /**
     * Selecting the page reloads logs without restoring the saved scroll position.
     */
    override fun onPageSelected() {
        (fragment.viewModel as LogListViewModel).loadLogs(setSavedPosition = false)
    }
}
