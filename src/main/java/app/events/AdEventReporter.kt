package app.events

import com.google.gson.Gson
import com.my.tools.entrys.ToolAdEvent
import http.MTHttp

/**
 * Ad impression report: each event is posted as JSON to [url] (the setting
 * `mytool.ad.event.url`; empty sends nothing).
 */
class AdEventReporter {

    fun report(event: ToolAdEvent) {
        MTHttp.post(url, Gson().toJson(event))
    }

    companion object {
        val instance = AdEventReporter()
        @JvmField
        var url: String = System.getProperty("mytool.ad.event.url", "")
    }
}
