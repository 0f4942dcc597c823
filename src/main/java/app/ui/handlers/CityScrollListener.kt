/*
 * Whenever the scroll state changes, the activity's letter tag shows the first character of the
 * city at the top of the list.
 */
package app.ui.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.my.tools.ui.TimeZoneActivity

class CityScrollListener(private val activity: TimeZoneActivity) : RecyclerView.OnScrollListener() {
    /**
     * Shows the first character of the first visible city; cityName must be non-empty.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layman = recyclerView.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition = layman.findFirstVisibleItemPosition()
        // A position of -1 (empty list) or one past the adapter data returns without touching the
        // tag.
        val zone = activity.mAdapter.data.getOrNull(findFirstVisibleItemPosition) ?: return
        activity.binding.tvItemTag.text = zone.cityName[0].toString()
    }
}
