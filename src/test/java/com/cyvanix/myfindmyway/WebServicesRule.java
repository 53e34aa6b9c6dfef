package com.cyvanix.myfindmyway;

import android.os.Looper;

import com.cyvanix.helper.Constants;

import org.junit.rules.ExternalResource;

import java.util.concurrent.Callable;

import webservices.MapsWebServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the web services stand-in for one test, with Constants.MapsApiBase pointed at it, and lets
 * a test wait for the tasks' answers on the main looper.
 */
public class WebServicesRule extends ExternalResource {

    private MapsWebServer server;

    @Override
    protected void before() throws Throwable {
        server = new MapsWebServer("stubs/webservices/places.tsv");
        Constants.MapsApiBase = server.base();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        assertTrue("timed out", condition.call());
    }
}
