/*
 * Routes HTTP through a local content server for tests and lets a test cut it off or poll for a
 * condition. start launches the server only while port is still 0, keeping its port in the static
 * field, and up points the proxy at it; down swaps only the proxy port, so a later up restores the
 * server.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

// Points the app's HTTP (any host) at the content server stand-in through the JVM's proxy settings.
public class Served {
    static int port;

    public static void start() {
        if (port == 0)
            port = ContentServer.start(0);
        up();
    }

    public static void up() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    // The proxy becomes a port nobody listens on: the server is unreachable.
    public static void down() {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // Polls every 20 ms for up to 15 seconds, idling the main looper first each round so
        // posted callbacks run before the check.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
