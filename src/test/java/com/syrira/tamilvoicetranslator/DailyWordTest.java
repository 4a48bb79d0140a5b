/*
 * Robolectric tests of the daily word feature: the settings switch that schedules or cancels a
 * repeating alarm, the notification AlarmReceiver posts, the path from tapping that notification
 * to a word's detail screen, and the store links PushNotification and the splash open. Shadows of
 * the alarm and notification managers record what the app schedules and posts. Raw SQL fills or
 * empties a_Group so the receiver finds a known word for any id, or finds none. AppRun.reset is
 * called again in the middle of one test so that the receiver runs with the app's singletons and
 * lifecycle counters cleared.
 */
package com.syrira.tamilvoicetranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syrira.helper.AlarmReceiver;
import com.syrira.helper.DBManager;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The daily word switch and alarm, AlarmReceiver's notification and its tap, and the
 * store links.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWordTest {

    /**
     * The three fields are set again before each test. The shadows record every alarm scheduled
     * and every notification posted through the application's services.
     */
    private Application app;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notes;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notes = shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * Reads the private database field of the DBManager singleton by reflection, so tests can run
     * raw SQL on the same connection the app uses.
     */
    private SQLiteDatabase db() {
        return ReflectionHelpers.getField(DBManager.getInstance(app), "database");
    }

    /** Gives every id AlarmReceiver can pick a word: சொல்N / WordN. */
    private void fillWords() {
        // A recursive CTE counts from 1 to the bound and writes one row per id; INSERT OR REPLACE
        // overwrites any bundled row with the same id. For example, id 7 becomes (7, 'சொல்7',
        // 'Word7'), so the title and the English word can both be worked out from the id.
        db().execSQL("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i+1 FROM n WHERE i<?) INSERT OR REPLACE INTO a_Group SELECT i,'சொல்'||i,'Word'||i FROM n", new Object[]{48640});
    }

    private String posted() {
        // Returns null when nothing is posted under the request code, which lets tests assert that
        // nothing was posted.
        Notification n = notes.getNotification(Constants.notificationRequestCode);
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static Activity next(Activity splash) {
        View next = splash.findViewById(R.id.tv_app_name_label);
        // Each AppRun.idle runs up to 50 rounds of the main looper, so this gives the splash up to
        // 40 such rounds to show Next.
        for (int i = 0; i < 40 && next.getVisibility() != View.VISIBLE; i++) AppRun.idle();
        next.performClick();
        return AppRun.open(splash);
    }

    @Test
    public void switchOffAndOnThenDailyWordOpensItsDetail() throws Exception {
        MainActivity home = AppRun.startToHome();
        // The switch starts on, so reaching home has already scheduled exactly one alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        home.findViewById(R.id.tile_settings).performClick();
        Activity settings = AppRun.open(home);
        RadioButton on = settings.findViewById(R.id.daily_notification_on_btn);
        assertTrue(on.isChecked());
        settings.findViewById(R.id.daily_notification_off_btn).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        on.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Turning the switch back on schedules a repeating alarm at Constants.getNextAlarmTime,
        // with a one-day interval.
        assertEquals(Constants.getNextAlarmTime().getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // The rows are written before reset, which only clears in-memory statics; the receiver is
        // expected to find them in the database.
        fillWords();
        // With the lifecycle counters at zero, the receiver sees no started activity and posts;
        // with DBManager cleared, it has to open the database itself.
        AppRun.reset(); // the alarm comes when the app's process is gone
        alarms.fireAlarm(alarm);
        AppRun.idle();
        Notification n = notes.getNotification(Constants.notificationRequestCode);
        assertEquals(Constants.learnWordText, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // INDEX carries the id of the word that was picked; from fillWords, that id determines
        // both the title and the English word.
        int index = tap.getIntExtra("INDEX", 0);
        assertEquals("சொல்" + index, posted());
        // The notification's intent opens AlarmNotification, which starts the splash; tapping Next
        // there opens the word's detail.
        Activity splash = AppRun.open(Robolectric.buildActivity(AlarmNotification.class, tap).setup().get());
        Activity detail = AppRun.open(next(splash));
        assertEquals("Word" + index, ((TextView) detail.findViewById(R.id.tv_eng_word)).getText().toString());
        // A word opened from the notification must not be added to the history table.
        assertTrue(DBManager.getInstance(app).getRecordsFromTable("history").isEmpty());
    }

    @Test
    public void nextAlarmTimeBeforeAndAfter2015() {
        // The default zone is saved and restored in finally, so later tests run in the original
        // zone.
        TimeZone zone = TimeZone.getDefault();
        long hour = 3600000L, day = 24 * hour;
        try {
            for (long h : new long[]{12, 22}) {
                long now = System.currentTimeMillis();
                // The raw offset is chosen so the local clock reads exactly h:00 now; the value
                // fits an int because it lies between minus one day and plus 22 hours.
                TimeZone.setDefault(new SimpleTimeZone((int) (h * hour - now % day), "T"));
                // Local midnight is now - h hours, and the expected alarm is 20:15 local. For h=12
                // that is now + 8h15m, later the same day. For h=22, 20:15 has already passed, so
                // a day is added: now - 22h + 20h15m + 24h = now + 22h15m.
                assertEquals(now - h * hour + 20 * hour + 15 * 60000 + (h > 20 ? day : 0), Constants.getNextAlarmTime().getTimeInMillis());
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void settingsKeepStateAndOpenMoreApps() {
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        c.get().findViewById(R.id.daily_notification_off_btn).performClick();
        // A second, fresh SettingsActivity shows off as checked, so the choice is stored outside
        // the first activity instance.
        RadioButton off = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.daily_notification_off_btn);
        assertTrue(off.isChecked());
        c.get().findViewById(R.id.more_apps).performClick();
        assertEquals(Uri.parse(Constants.developerUrl), shadowOf(c.get()).getNextStartedActivity().getData());
    }

    @Test
    public void receiverPostsOnlyInBackgroundForAWord() throws Exception {
        // Opens the database directly, without the splash, because no activity has run yet in this
        // test.
        new DBManager(app).initializeDatabase();
        fillWords();
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        // This call runs while Settings is resumed and the next one while it is paused. Because a
        // notification from either call would still be there, the null at the assertion proves
        // that neither call posted.
        new AlarmReceiver().onReceive(app, new Intent());
        c.pause();
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(posted());
        c.stop();
        new AlarmReceiver().onReceive(app, new Intent());
        // A post happens only after the activity is stopped, when no screen is started.
        assertNotNull(posted());
        app.getSystemService(NotificationManager.class).cancelAll();
        // With a_Group empty the receiver finds no word and must post nothing; the earlier
        // notification was cancelled so posted() cannot see it.
        db().execSQL("DELETE FROM a_Group");
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(posted());
    }

    @Test
    public void storeLinks() {
        // Without a LINK extra, PushNotification starts nothing.
        assertNull(shadowOf(Robolectric.buildActivity(PushNotification.class).setup().get()).getNextStartedActivity());
        Activity push = Robolectric.buildActivity(PushNotification.class, new Intent().putExtra("LINK", "x.y")).setup().get();
        assertEquals("market://details?id=x.y", shadowOf(push).getNextStartedActivity().getDataString());
        // With activity checking on, starting an intent that nothing resolves throws. Only the web
        // URL is given a resolver below, so the expected result is the web link in place of the
        // market link.
        shadowOf(app).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=x.y";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        push = Robolectric.buildActivity(PushNotification.class, new Intent().putExtra("LINK", "x.y")).setup().get();
        assertEquals(web, shadowOf(push).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(false);
        // Checking is off again. A splash given a LINK opens the market link and still loads the
        // dictionary and shows Next.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("LINK", "x.y")).setup().get();
        assertEquals("market://details?id=x.y", shadowOf(splash).getNextStartedActivity().getDataString());
        for (int i = 0; i < 5; i++) AppRun.idle();
        assertFalse(Constants.records.isEmpty());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_app_name_label).getVisibility());
    }
}
