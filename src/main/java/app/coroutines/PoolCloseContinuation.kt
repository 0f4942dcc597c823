/*
 * Suspends until the given job and all its children complete.
 */
package app.coroutines

import kotlinx.coroutines.Job

internal suspend fun closePool(pool: Job) { pool.join() }
