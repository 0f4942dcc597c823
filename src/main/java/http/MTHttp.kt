/*
 * Posts JSON bodies over HTTP, each on a newly started thread, and builds the install report from
 * fields other code fills in. ReferrerListener reads the referrer through referrerClient and
 * stores it in referrer, and only after that does startPostReport send anything, to reportUrl.
 * AdEventReporter sends its ad events through the same post.
 */
package http

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.my.tools.MyApp
import org.json.JSONObject
import util.Logger
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Install report: once the install referrer is read, it is posted as JSON to [reportUrl]
 * (the setting `mytool.report.url`; empty sends nothing).
 */
object MTHttp {
    var reportUrl: String = System.getProperty("mytool.report.url", "")
    var oaid: String? = null
    /**
     * Must be assigned before ReferrerListener's setup callback runs, since that callback reads
     * the referrer from it and then ends the connection.
     */
    lateinit var referrerClient: InstallReferrerClient
    var referrer: ReferrerDetails? = null

    fun startPostReport(price: Double? = null) {
        val details = referrer ?: return
        // A null oaid or price leaves that key out of the body, since org.json's put removes a key
        // given null.
        post(reportUrl, JSONObject()
            .put("package", MyApp.instance.packageName)
            .put("oaid", oaid)
            .put("install_referrer", details.installReferrer)
            .put("referrer_click_timestamp_seconds", details.referrerClickTimestampSeconds)
            .put("install_begin_timestamp_seconds", details.installBeginTimestampSeconds)
            .put("install_version", details.installVersion)
            .put("price", price)
            .toString())
    }

    /** Posts [json] to [url] off the main thread; an empty url sends nothing. */
    fun post(url: String, json: String) {
        if (url.isEmpty()) return
        thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // Reading responseCode after the body is written completes the request; any
                // failure, a malformed url included, is only logged.
                connection.outputStream.use { it.write(json.toByteArray()) }
                Logger.log("post---$url---${connection.responseCode}")
                connection.disconnect()
            } catch (e: Exception) {
                Logger.log("post---$url---failed $e")
            }
        }
    }
}
