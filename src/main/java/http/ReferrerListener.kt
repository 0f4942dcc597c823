package http

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import util.Logger

/**
 * Reads the install referrer once the referrer service is connected, keeps it in
 * [MTHttp.referrer] and calls [success]; other outcomes are only logged.
 */
class ReferrerListener(private val success: () -> Unit) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Logger.log("referrer---setup---$responseCode")
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
        try {
            MTHttp.referrer = MTHttp.referrerClient.installReferrer
        } catch (e: Exception) {
            Logger.log("referrer---read---failed $e")
            return
        } finally {
            MTHttp.referrerClient.endConnection()
        }
        success()
    }

    override fun onInstallReferrerServiceDisconnected() {
        Logger.log("referrer---disconnected")
    }
}
