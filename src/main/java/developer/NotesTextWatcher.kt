/*
 * Copies each edit of the watched field, as a whole string, into the fragment content's
 * machineName.
 */
package developer

import com.synorio.norbevex.ui.developer.developermachinedetail.NorbevexDeveloperMachineDetailFragment

/** The machine's notes as typed. */
class NotesTextWatcher(private val fragment: NorbevexDeveloperMachineDetailFragment) : DetailTextWatcher() {
    override fun onText(text: String) {
        fragment.content.machineName.set(text)
    }
}
