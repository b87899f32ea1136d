/*
 * Checks that pinging all servers stores a delay per server and redraws its row, through either
 * the TCP ping or the real ping. Two servers are added to the service's two: one on a socket that
 * listens and one on a closed port. The positions posted on updateListAction are collected to know
 * when all rows were refreshed. For the real ping, the test runs each started V2RayTestService
 * itself, as the system would.
 */
package ir.zalnodor.freedom

import android.content.Intent
import ir.zalnodor.freedom.service.V2RayTestService
import ir.zalnodor.freedom.ui.MainActivity
import ir.zalnodor.freedom.util.MmkvManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import standin.AppServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PingTest {
    private val server = AppServer().start()
    /**
     * The socket listens but never accepts; connects to it still complete, which gives "open" a
     * delay of zero or more.
     */
    private val open = ServerSocket(0)
    /**
     * Nothing listens on this port, so "closed" must end up with -1.
     */
    private val closedPort = ServerSocket(0).apply { close() }.localPort
    private lateinit var activity: MainActivity
    private val posted = mutableListOf<Int>()

    @After
    fun tearDown() {
        open.close()
        server.stop()
    }

    /** The service's servers, one more on a port that answers and one on a closed port. */
    private fun startWithServers() {
        activity = startSignedInApp(server)
        val id = "b831381d-6324-4d53-ad4f-8cda48b30811"
        // A newline separates the two links; with the service's two servers this makes four rows.
        activity.importBatchConfig("vless://$id@localhost:${open.localPort}#open\nvless://$id@localhost:$closedPort#closed")
        // observeForever needs no lifecycle owner, so every posted position reaches the list.
        activity.mainViewModel.updateListAction.observeForever { posted += it }
    }

    private fun position(remarks: String) = activity.mainViewModel.serversCache.indexOfFirst { it.profile.remarks == remarks }

    private fun delay(remarks: String) =
        MmkvManager.decodeServerTestDelayMillis(activity.mainViewModel.serversCache[position(remarks)].guid)

    private fun assertResultsStoredAndShown() {
        // Positions 0 to 3 cover all four rows.
        waitFor { posted.toSet() == setOf(-1, 0, 1, 2, 3) } // the list's reload, then every server's row
        assertTrue(delay("open")!! >= 0)
        assertEquals("${delay("open")}ms", rowText(activity, position("open"), R.id.tv_test_result))
        // A failed ping is stored as -1 and shown as "-1ms".
        assertEquals(-1L, delay("closed"))
        assertEquals("-1ms", rowText(activity, position("closed"), R.id.tv_test_result))
    }

    @Test
    fun tcpingAllStoresEachDelayAndUpdatesTheRow() {
        startWithServers()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.ping_all))
        assertResultsStoredAndShown()
    }

    @Test
    fun realPingAllMeasuresEachServerThroughTheTestService() {
        startWithServers()
        activity.onOptionsItemSelected(RoboMenuItem(R.id.real_ping_all))
        val started = mutableListOf<Intent>()
        // Each poll takes at most one started service, so the loop keeps collecting until all
        // four, one per server, are in.
        waitFor {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let { started += it }
            started.size == 4
        }
        for (intent in started) {
            // Every started intent must carry 7 under "key".
            assertEquals(7, intent.getIntExtra("key", 0))
            // Flags 0 and start id 1, as on a service's first start.
            Robolectric.buildService(V2RayTestService::class.java, intent).create().startCommand(0, 1)
        }
        assertResultsStoredAndShown()
    }
}
