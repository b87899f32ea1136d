/*
 * Times a TCP connection to one server, then stores the delay under its guid and posts its list
 * position so one row can refresh.
 */
package ir.zalnodor.freedom.viewmodel

import ir.zalnodor.freedom.dto.ServersCache
import ir.zalnodor.freedom.util.MmkvManager
import ir.zalnodor.freedom.util.SpeedtestUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.tcpingAndUpdateItem(serverAddress: String, serverPort: Int, server: ServersCache, viewModel: MainViewModel) {
    val time = SpeedtestUtil.tcping(serverAddress, serverPort)
    // The store write and the LiveData value setter run on Main, because LiveData only accepts
    // value from the main thread.
    launch(Dispatchers.Main) {
        MmkvManager.encodeServerTestDelayMillis(server.guid, time)
        viewModel.updateListAction.value =
            viewModel.getPosition(server.guid)
    }
}
