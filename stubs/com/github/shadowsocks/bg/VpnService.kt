/*
 * Stand-in for the shadowsocks VPN core's VPN service, written from this app's calls.
 * The tun device is a plain stand-in: a file in the cache folder takes the place of the interface
 * VpnService.Builder.establish() would give, and no packet forwarder reads it, so no traffic is
 * routed through a tun; programs reach the server through the local SOCKS5 proxy of ss-local.
 * ss-local is the shadowsocks client of shadowsocks-libev, run as a process (its path is the system
 * property "ss-local.path", default /usr/bin/ss-local; its port "ss-local.port", default 1080).
 */
package com.github.shadowsocks.bg

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.OsConstants
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.coroutines.startVpn
import bg.GuardedProcessPool
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import core.AppContainer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preference.DataStore
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class VpnService : android.net.VpnService() {
    companion object {
        const val CLOSE = "com.MyTools.safe.CLOSE"
        val ssLocal: String get() = System.getProperty("ss-local.path", "/usr/bin/ss-local")!!
        val localPort: Int get() = System.getProperty("ss-local.port", "1080")!!.toInt()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var connectJob: Job? = null
    private var pool: GuardedProcessPool? = null
    private var tun: ParcelFileDescriptor? = null
    private var running = false
    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = stopRunner(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!running) startRunner()
        return START_NOT_STICKY
    }

    private fun startRunner() {
        val profile = PrivateDatabase.profileDao.get(DataStore.profileId)
        if (profile == null) {
            BaseService.changeState(BaseService.State.Stopped, "No profile selected")
            stopSelf()
            return
        }
        running = true
        ContextCompat.registerReceiver(this, closeReceiver, IntentFilter(CLOSE), ContextCompat.RECEIVER_NOT_EXPORTED)
        startForeground(1, notification(profile))
        BaseService.changeState(BaseService.State.Connecting)
        connectJob = scope.launch {
            try {
                val pool = GuardedProcessPool { stopRunner(false, it.message) }
                this@VpnService.pool = pool
                pool.start(listOf(ssLocal, "-s", profile.host, "-p", profile.remotePort.toString(), "-k", profile.password,
                    "-m", profile.method, "-b", "127.0.0.1", "-l", localPort.toString()))
                waitForLocalProxy()
                val tun = ParcelFileDescriptor.open(File(cacheDir, "tun"),
                    ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE)
                this@VpnService.tun = tun
                startVpn(this@VpnService, tun)
                if (running) BaseService.changeState(BaseService.State.Connected)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                stopRunner(false, e.message)
            }
        }
    }

    /** Returns once the local proxy accepts connections. */
    private suspend fun waitForLocalProxy() = withContext(Dispatchers.IO) {
        while (true) {
            try {
                Socket().use { it.connect(InetSocketAddress("127.0.0.1", localPort), 1000) }
                return@withContext
            } catch (e: IOException) {
                delay(100)
            }
        }
    }

    /** Hands the tun device to the packet forwarder; the stand-in tun has none, so it only checks it. */
    fun sendFd(fd: FileDescriptor) {
        if (!fd.valid()) throw ErrnoException("sendFd", OsConstants.EBADF)
    }

    fun stopRunner(restart: Boolean = false, msg: String? = null) {
        if (!running) return
        running = false
        scope.launch {
            BaseService.changeState(BaseService.State.Stopping)
            connectJob?.cancel()
            pool?.close()
            pool = null
            tun?.close()
            tun = null
            unregisterReceiver(closeReceiver)
            ServiceCompat.stopForeground(this@VpnService, ServiceCompat.STOP_FOREGROUND_REMOVE)
            BaseService.changeState(BaseService.State.Stopped, msg)
            if (restart) startRunner() else stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRunner(false)
    }

    private fun notification(profile: Profile): Notification =
        NotificationCompat.Builder(this, AppContainer.CHANNEL_SERVICE)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(profile.name)
            .setContentIntent(AppContainer.configureIntent.pendingIntent(this))
            .build()
}
