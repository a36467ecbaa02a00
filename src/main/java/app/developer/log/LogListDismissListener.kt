package app.developer.log

import com.synorio.norbevex.ui.developer.loglist.LogListFragment
import com.synorio.norbevex.ui.developer.loglist.LogListViewModel
import app.view.PageListenerRecyclerView

class LogListDismissListener(private val fragment: LogListFragment): PageListenerRecyclerView.PageListener {
    /**
     * Reaching the end of the list loads the next page of logs.
     */
    override fun onPageSelected() {
        fragment.viewModel.loadLogs(false)
    }
}
