package util

import android.util.Log

/**
 * The app's one logger: every line goes to logcat under one tag.
 */
object Logger {
    private const val TAG = "MyTools"
    private var throwable: Throwable? = null

    @JvmStatic
    fun log(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun debug(msg: String?) = log(msg)

    /** Kept for the next [buildMessage]. */
    fun setThrowable(t: Throwable?) {
        throwable = t
    }

    fun buildMessage(msg: String?) {
        Log.d(TAG, msg.toString(), throwable)
    }
}
