/*
 * Builds each server's config by guid and sends the guid and config text to the test service as a
 * measure message.
 */
package ir.zalnodor.freedom.viewmodel

import ir.zalnodor.freedom.dto.ServersCache
import ir.zalnodor.freedom.util.MessageUtil
import ir.zalnodor.freedom.util.V2rayConfigUtil

internal fun MainViewModel.runRealPingTests(serversCopy: List<ServersCache>) {
    for (serversCacheItem in serversCopy) {
        val configResult = V2rayConfigUtil.getV2rayConfig(getApplication(), serversCacheItem.guid)
        // A server whose config build fails gets no message, so no measurement is requested for
        // it.
        if (configResult.status) {
            MessageUtil.sendMsg2TestService(
                getApplication(),
                MessageUtil.MSG_MEASURE_CONFIG,
                Pair(
                    serversCacheItem.guid,
                    configResult.content
                )
            )
        }
    }
}
