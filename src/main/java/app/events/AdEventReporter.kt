package app.events

import com.google.gson.Gson
import com.my.tools.entrys.ToolAdEvent
import util.Logger
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Ad impression report: each event is posted as JSON to [url] (the setting
 * `mytool.ad.event.url`; empty sends nothing).
 */
class AdEventReporter {

    fun report(event: ToolAdEvent) {
        val target = url
        if (target.isEmpty()) return
        val body = Gson().toJson(event)
        thread {
            try {
                val connection = URL(target).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
                Logger.log("AdEvent---report---${connection.responseCode}")
                connection.disconnect()
            } catch (e: Exception) {
                Logger.log("AdEvent---report---failed $e")
            }
        }
    }

    companion object {
        val instance = AdEventReporter()
        @JvmField
        var url: String = System.getProperty("mytool.ad.event.url", "")
    }
}
