/*
 * Waits for the guarded process to exit, then sends its exit code into the channel.
 */
package app.coroutines

import bg.GuardedProcessPool
import kotlinx.coroutines.channels.Channel

internal suspend fun waitForProcessExit(exitCodes: Channel<Int>, guard: GuardedProcessPool.Guard) {
    exitCodes.send(guard.process.waitFor())
}
