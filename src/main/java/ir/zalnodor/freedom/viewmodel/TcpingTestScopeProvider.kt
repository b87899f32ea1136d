/*
 * Builds a new CoroutineScope on the IO dispatcher on each call, with no parent job.
 */
package ir.zalnodor.freedom.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal object TcpingTestScopeProvider : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = CoroutineScope(Dispatchers.IO)
}
