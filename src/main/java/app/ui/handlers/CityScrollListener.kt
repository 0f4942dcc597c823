package app.ui.handlers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.TimeZoneBinding

import com.my.tools.ui.TimeZoneActivity

class CityScrollListener(private val activity: TimeZoneActivity) : RecyclerView.OnScrollListener() {
    /**
     * Shows the first character of the city at the position W0 returns; cityName must be
     * non-empty.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layman = recyclerView.layoutManager as LinearLayoutManager
        val findFirstVisibleItemPosition = layman.W0()
        (activity.binding as TimeZoneBinding).tagText.text =
            activity.allZones[findFirstVisibleItemPosition].cityName[0].toString()
    }
}
