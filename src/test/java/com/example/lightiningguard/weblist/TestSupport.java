package com.example.lightiningguard.weblist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Starts the app against the stand-in backend and waits for what its background work shows.
 */
public class TestSupport {

    public static MainActivity startApp() throws Exception {
        BackendServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(activity, NewHomePage.class);
        return activity;
    }

    /** Runs the main looper until the condition holds; background threads are real. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 400 rounds with a 50 ms sleep each allow at least 20 seconds. The condition is checked
        // right after each idle, so work that the idle just ran is already visible to it.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    public static void waitUntilClosed(final Dialog dialog) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
    }

    public static <T extends Fragment> T waitFor(final MainActivity activity, final Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isInstance is false for null, so this also keeps waiting while the container
                // holds no fragment yet. The cast below rereads the fragment that the condition
                // has just seen.
                return type.isInstance(current(activity));
            }
        });
        return type.cast(current(activity));
    }

    public static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    public static void waitForItems(final AdapterView<?> view, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can be null until the screen's data arrives, hence the null check
                // first. count is a minimum, so a list with more items also passes.
                return view.getAdapter() != null && view.getAdapter().getCount() >= count;
            }
        });
    }

    public static void tapItem(AdapterView<?> view, int position) {
        // The row is built fresh from the adapter rather than taken from the laid-out children, so
        // positions that are off screen can be tapped too. The idle then runs anything the click
        // listener posted.
        View row = view.getAdapter().getView(position, null, view);
        view.performItemClick(row, position, view.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until each view shows its picture; the clock must pass Picasso's batching delay. */
    public static void waitForImages(final ImageView... views) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the looper clock forward 250 ms on top of the real 50 ms sleep,
                // so deliveries posted with a delay become due. A plain idle would leave them
                // pending.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                for (ImageView view : views) {
                    if (view.getDrawable() == null) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Calls the stand-in directly (test setup and checks): GET without form fields, else a form POST. */
    public static String http(String url, String... form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            // form holds name and value pairs in turn. Only values are URL-encoded; names go as
            // given. An odd count makes form[i + 1] throw ArrayIndexOutOfBoundsException. Example:
            // ("email", "a b") gives the body email=a+b.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
