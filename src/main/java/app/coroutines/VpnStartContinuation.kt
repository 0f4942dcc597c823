/*
 * Sends the descriptor's file descriptor to the VPN service; if that throws ErrnoException, the
 * runner is stopped with the error message instead.
 */
package app.coroutines

import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import com.github.shadowsocks.bg.VpnService

internal suspend fun startVpn(service: VpnService, descriptor: ParcelFileDescriptor) = try {
                service.sendFd(descriptor.fileDescriptor)
            } catch (e: ErrnoException) {
                service.stopRunner(false, e.message)
            }
