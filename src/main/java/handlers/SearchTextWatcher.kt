package handlers

import android.text.Editable
import android.text.TextWatcher
import com.my.tools.ui.TimeZoneActivity

/** Narrows the zone list to the cities whose name or search name holds the typed text. */
class SearchTextWatcher(private val activity: TimeZoneActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString().trim()
        // A new list, so allZones itself stays whole for the next search.
        activity.mAdapter.setNewInstance(activity.allZones.filter {
            it.searchName.contains(text, true) || it.cityName.contains(text, true)
        }.toMutableList())
    }
}
