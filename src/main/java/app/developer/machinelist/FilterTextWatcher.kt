package app.developer.machinelist

import android.text.Editable
import android.text.TextWatcher
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment

class FilterTextWatcher(val fragment: NorbevexDeveloperMachineListFragment) :
        TextWatcher {
    override fun afterTextChanged(e: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every keystroke pushes the full current text into the search query; a null sequence becomes an
        // empty filter, so the whole list shows.
        fragment.content.searchQuery.set(s?.toString() ?: "")
    }
}
