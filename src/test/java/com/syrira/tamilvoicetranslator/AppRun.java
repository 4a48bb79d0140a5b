package com.syrira.tamilvoicetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syrira.helper.DBManager;
import com.syrira.helper.LifecycleHandler;

import java.lang.reflect.Field;
import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import translationstub.TranslationServer;

/**
 * Test helper: runs the app as its launcher starts it, and clears the statics that a process
 * would lose between runs.
 */
public final class AppRun {

    private static TranslationServer server;

    private AppRun() {
    }

    public static void reset() throws Exception {
        for (String name : new String[]{"instance", "databaseHelper"}) setStatic(DBManager.class, name, null);
        for (String name : new String[]{"started", "stopped"}) setStatic(LifecycleHandler.class, name, 0);
        Constants.records.clear();
        // AsyncTask work runs at once on the calling thread; its result is still posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        if (server == null) server = new TranslationServer();
        // The setting that points Translator at the loopback stand-in of the translation service.
        Constants.translationUrl = server.endpointTemplate();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Launches the manifest's launcher activity, waits until the database is loaded and Next
     * shows, and taps it. Returns the home screen.
     */
    public static MainActivity startToHome() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        View next = splash.get().findViewById(R.id.tv_app_name_label);
        for (int i = 0; i < 200 && next.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        next.performClick();
        return (MainActivity) open(splash.get());
    }

    /**
     * Builds the activity that the given one started last, as the system would.
     */
    public static Activity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return next;
    }

    /**
     * Leaves the activity for another screen and comes back to it, as back from that screen does.
     */
    public static void comeBack(Activity a) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        i.callActivityOnResume(a);
        idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets background work (AsyncTask, RxJava io) finish and delivers its results.
     */
    public static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
