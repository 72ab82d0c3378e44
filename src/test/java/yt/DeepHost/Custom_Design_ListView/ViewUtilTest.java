/*
 * Serves PNGs from a local HttpServer, passes their URLs to ViewUtil.setImageURL and polls the
 * view's drawable while advancing the main looper. The tests check that a served image arrives at
 * its own size, and that a view rebound to a second URL keeps that image even when the first URL
 * answers late. They also check that a null URL leaves the view empty. The server binds port 0, so
 * each test builds its URLs from whatever port the system picked.
 */
package yt.DeepHost.Custom_Design_ListView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.toolbox.NetworkImageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh view that has no
     * drawable.
     */
    private final NetworkImageView view = new NetworkImageView(context);

    /**
     * Encodes a black image of the given size with ImageIO; the tests read back only its width and
     * height.
     */
    private static ByteArrayOutputStream png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    // The network thread answers in real time; the loader hands on after its batching delay.
    private void waitForImage(int tries) throws Exception {
        // The loop stops once a drawable appears. Each try sleeps 50 ms of real time, so 100 tries
        // bound the wait at about five seconds.
        for (int i = 0; i < tries && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aServedPngBecomesTheViewsBitmap() throws Exception {
        ByteArrayOutputStream png = png(7, 5);
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            // The declared length is the exact PNG size, so the whole body is sent before the
            // exchange closes.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            ViewUtil.setImageURL(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png", context);
            waitForImage(100);
        } finally {
            server.stop(0);
        }
        // The cast assumes the loader set a BitmapDrawable; a size of 7 by 5 confirms that this is
        // the served image.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(7, bitmap.getWidth());
        assertEquals(5, bitmap.getHeight());
    }

    @Test
    public void aViewReboundToAnotherUrlKeepsTheNewImage() throws Exception {
        ByteArrayOutputStream oldPng = png(3, 2), newPng = png(7, 5);
        CountDownLatch rebound = new CountDownLatch(1);
        ExecutorService threads = Executors.newCachedThreadPool();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // With a thread per request, the old request can block on the latch while the new one is
        // served; without an executor the server would handle requests one after another.
        server.setExecutor(threads);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream png = exchange.getRequestURI().getPath().equals("/old.png") ? oldPng : newPng;
            try {
                // The old image is held back until the test releases it, so it arrives after the
                // new one.
                if (png == oldPng) rebound.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            ViewUtil.setImageURL(view, base + "/old.png", context);
            // Rebinding right away leaves both requests in flight while the old one is blocked.
            ViewUtil.setImageURL(view, base + "/new.png", context);
            waitForImage(100);
            // A width of 7 means the new image; the old one is 3 by 2.
            assertEquals(7, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
            // The earlier URL answers only now; its image must not replace the new one.
            rebound.countDown();
            // Clearing the drawable lets the next wait notice a late old image, because that image
            // would set a drawable again.
            view.setImageDrawable(null);
            // Ten tries, about half a second of real time, give the released old answer time to
            // arrive and be handed on.
            waitForImage(10);
        } finally {
            // The latch is counted down again in case an assertion failed first, so a blocked
            // handler is released before the server stops.
            rebound.countDown();
            server.stop(0);
            // shutdownNow interrupts any handler thread that is still waiting.
            threads.shutdownNow();
        }
        // The view is still empty, so the late old image was never applied.
        assertNull(view.getDrawable());
    }

    @Test
    public void aNullUrlLeavesTheViewWithoutAnImage() {
        ViewUtil.setImageURL(view, null, context);
        // idle runs any posted work, and the view still has no drawable after it.
        shadowOf(getMainLooper()).idle();
        assertNull(view.getDrawable());
    }
}
