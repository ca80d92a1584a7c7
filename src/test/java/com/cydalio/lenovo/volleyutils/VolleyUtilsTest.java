/*
 * Tests VolleyUtils.loadNetData against a local HttpServer that echoes the request method as the
 * body. The helper waits for the listener callback; the test expects GET, POST, GET for a null
 * method, no thread growth, then failure once the server stops.
 */
package com.cydalio.lenovo.volleyutils;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VolleyUtilsTest {

    String load(RequestMethod method, String url) throws Exception {
        // A one-slot array lets the anonymous listener hand its result back to this method.
        String[] result = new String[1];
        new VolleyUtils().loadNetData(RuntimeEnvironment.getApplication(), method, url, new NetWorkListener() {
            public void onSucess(String data) { result[0] = data; }
            public void onFailer(Exception e) { result[0] = "failed"; }
        });
        // Polls for at most 500 × 20 ms = 10 s, returning null if neither callback fires.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            // Runs queued main-looper tasks so a callback posted there can fire.
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }

    @Test
    public void deliversBodyOrError() throws Exception {
        // Port 0 lets the system choose a free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(exchange.getRequestMethod().getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        assertEquals("GET", load(RequestMethod.GET, url));
        // Counted after the first load, so the later loads must leave no extra threads running.
        int threads = Thread.activeCount();
        assertEquals("POST", load(RequestMethod.POST, url));
        assertEquals("GET", load(null, url));
        assertEquals(threads, Thread.activeCount());
        server.stop(0);
        // With the server stopped the connection fails, so onFailer should fire.
        assertEquals("failed", load(RequestMethod.GET, url));
    }
}
