/*
 * Filters the country list as the user types. Each text change runs the fragment's country filter
 * on the new text, builds list items from the matches and submits them to the list's adapter. The
 * before and after hooks do nothing.
 */
package countrypicker

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding2.SearchListBinding
import com.synorio.norbevex.ui.deliverydetails.choosecountry.CountryListAdapter
import com.synorio.norbevex.ui.deliverydetails.choosecountry.ChooseCountryFragment

class CountrySearchWatcher(
    val binding: SearchListBinding,
    val fragment: ChooseCountryFragment
) :
    TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence, start: Int,
        count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence, start: Int,
        before: Int, count: Int
    ) {
        // Safe cast, so typing before the list has a CountryListAdapter does nothing instead of
        // crashing.
        val adapter = binding.list.adapter as? CountryListAdapter
        // The filter always receives the whole current text s, not only the changed range.
        adapter?.submitList(
            fragment.buildItems(
                fragment.content.filterCountries(s)
            )
        )
    }

    override fun afterTextChanged(s: Editable) {}
}
