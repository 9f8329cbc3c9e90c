package cz.mitalor.mpizza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

import cz.mitalor.mpizza.activities.SplashActivity;
import server.OrderingServer;

/**
 * The host's part for tests: the server stand-in on this machine, a fresh app state, and a
 * device's handing on of each activity the app starts.
 */
public final class Host {

    public static OrderingServer server;

    /**
     * Starts the server stand-in on a copy of its data changed by edit (null keeps it) and points
     * the app at it. The app's static caches from an earlier test are dropped first.
     */
    public static OrderingServer startServer(Consumer<JsonObject> edit) throws Exception {
        reset();
        String dataFile = "stubs/server/data.json";
        if (edit != null) {
            JsonObject data = JsonParser.parseString(
                    new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
            edit.accept(data);
            File copy = File.createTempFile("data", ".json");
            copy.deleteOnExit();
            Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            dataFile = copy.getPath();
        }
        server = OrderingServer.start(0, dataFile);
        System.setProperty("mpizza.server", server.getUrl());
        return server;
    }

    /**
     * Lets the app's background tasks finish against the server first: a request that stop() cuts
     * off can wait forever, and it would then hold AsyncTask's one queue for every later test.
     */
    public static void stopServer() {
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        try {
            drained.await(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.clearProperty("mpizza.server");
        System.clearProperty("mpizza.server.appver");
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The activities handed on and not yet destroyed. */
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    /** Launches the manifest's launcher, as a tap on the app's icon does. */
    public static Activity launch() {
        running.clear();
        running.add(Robolectric.buildActivity(SplashActivity.class).setup());
        return running.get(0).get();
    }

    /**
     * Starts the intent's activity; as a device does, it first ends the finished activities, and
     * all of them when the intent clears the task.
     */
    private static Activity start(Intent intent) throws Exception {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                controller.pause().stop().destroy();
                running.remove(controller);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        running.add(controller);
        return controller.get();
    }

    /**
     * Runs the main looper, handing on each activity that the one in front starts, until done
     * holds for the activity in front or 20 seconds pass; returns the activity in front.
     */
    public static Activity runUntil(Activity front, Predicate<Activity> done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null) {
                // The shadow gives the activity started last first; a device starts them in order.
                List<Intent> started = new ArrayList<>();
                for (; next != null; next = shadowOf(front).getNextStartedActivity()) {
                    started.add(0, next);
                }
                for (Intent intent : started) {
                    front = start(intent);
                }
                continue;
            }
            if (done.test(front) || System.currentTimeMillis() > end) {
                return front;
            }
            Thread.sleep(20);
        }
    }

    /** The running activity that a device shows when the given one finishes, or null. */
    public static Activity behind(Activity activity) {
        int index = running.indexOf(controller(activity));
        return index > 0 ? running.get(index - 1).get() : null;
    }

    /** The controller of a running activity, for a device's lifecycle steps such as pause and resume. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : running) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " is not running");
    }

    /** Runs until an activity of the given class is in front. */
    public static <T extends Activity> T runUntil(Activity front, Class<T> screen) throws Exception {
        Activity last = runUntil(front, screen::isInstance);
        if (!screen.isInstance(last)) {
            throw new AssertionError("Expected " + screen.getSimpleName() + " but " + last.getClass().getSimpleName() + " is in front");
        }
        return screen.cast(last);
    }

    /** Drops what the app keeps in static fields (caches, cart listeners), as a new process would. */
    public static void reset() throws Exception {
        running.clear();
        String[][] caches = {
                {"cz.mitalor.mpizza.helpers.PizzeriaHelper", "cachedDb", "cachedPizzeriaFull", "cachedLanguageId"},
                {"cz.mitalor.mpizza.helpers.CartHelper", "mealAmounts", "categoryAmounts", "totalAmount", "listeners"},
                {"cz.mitalor.mpizza.helpers.OrderHelper", "currentOrderRecord"},
                {"cz.mitalor.mpizza.App", "component"}};
        for (String[] cache : caches) {
            Class<?> owner = Class.forName(cache[0]);
            for (int i = 1; i < cache.length; i++) {
                Field field = owner.getDeclaredField(cache[i]);
                field.setAccessible(true);
                field.set(null, field.getType() == List.class ? new ArrayList<>() : null);
            }
        }
    }
}
