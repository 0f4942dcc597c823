// Stand-in for the shadowsocks VPN core's process pool, written from this app's calls: it runs the
// core's native processes, logs their output, reports (on the main thread) one that exits while the
// pool is open, with its exit code and last output line, and on close stops them all and waits until
// they are gone.
package bg

import app.coroutines.closePool
import app.coroutines.waitForProcessExit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.IOException

class GuardedProcessPool(private val onUnexpectedExit: suspend (IOException) -> Unit) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + job)
    private val guards = ArrayList<Guard>()

    inner class Guard(private val command: List<String>) {
        val process: Process = ProcessBuilder(command).redirectErrorStream(true).start()
        private val name = File(command[0]).name

        /** Logs the output until the process exits, then reports the exit. */
        suspend fun watch() {
            var lastLine: String? = null
            val output = scope.launch(Dispatchers.IO) {
                process.inputStream.bufferedReader().forEachLine {
                    lastLine = it
                    Timber.tag(name).i(it)
                }
            }
            val exitCodes = Channel<Int>()
            scope.launch(Dispatchers.IO) { waitForProcessExit(exitCodes, this@Guard) }
            val exitCode = exitCodes.receive()
            output.join()
            onUnexpectedExit(IOException("$name exited with $exitCode: $lastLine"))
        }
    }

    fun start(command: List<String>) {
        val guard = Guard(command)
        guards.add(guard)
        scope.launch { guard.watch() }
    }

    suspend fun close() {
        job.cancel()
        for (guard in guards) guard.process.destroy()
        closePool(job)
    }
}
