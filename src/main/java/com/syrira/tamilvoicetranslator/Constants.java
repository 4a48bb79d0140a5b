/*
 * Static helpers and shared settings used across the app: toasts, a network check, Play Store
 * links, keyboard hiding, clipboard copy and paste, and a repeating daily alarm. The alarm methods
 * build the same broadcast PendingIntent to AlarmReceiver under alarmRequestCode, which lets
 * cancelAlarm cancel what scheduleDailyAlarm set. The records list is static and mutable, so any
 * screen that reads it shares its contents.
 */
package com.syrira.tamilvoicetranslator;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.syrira.helper.AlarmReceiver;
import com.syrira.model.Record;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class Constants {

    /**
     * Request code that scheduleDailyAlarm and cancelAlarm both use, so their PendingIntents
     * match.
     */
    public static int alarmRequestCode = 1010;
    public static int notificationRequestCode = 1212;
    public static String appName = "English Tamil Dictionary &amp; Translator";
    public static String shareText = "English Tamil Dictionary &amp; Translator\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.syrira.tamilvoicetranslator";
    public static String marketUrl = "market://details?id=com.syrira.tamilvoicetranslator";
    public static String webStoreUrl = "http://play.google.com/store/apps/details?id=com.syrira.tamilvoicetranslator";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String learnWordText = "Learn new word";
    public static String translationUrl = "";

    public static String keyPrimary = "YOUR_PRIMARY_KEY";
    public static String keyAlternate = "YOUR_ALTERNATE_KEY";

    public static boolean showAds = true;

    /**
     * Shared word list that DictionaryActivity hands to its WordsListAdapter.
     */
    public static ArrayList<Record> records = new ArrayList<>();

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Reports true only when an active network exists and is connected. With no active network it
     * returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Objects.requireNonNull(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, startActivity throws
     * ActivityNotFoundException and the web store URL for the same package id opens instead.
     */
    public static void openPlayStore(Context context, String app_package_id) {
        String url = "market://details?id=" + app_package_id;
        String webStoreUrl = "http://play.google.com/store/apps/details?id=" + app_package_id;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webStoreUrl)));
        }
    }

    /**
     * The flag 0 hides the soft keyboard for the window that holds editText, whichever view has
     * focus.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Copies the given text to the clipboard and shows a toast with the result.
     *
     * @param text      text to be copied to clipboard
     * @param msg       label of the clip
     * @param context   context
     */
    public static void copyToClipboard(Context context, String msg, String text) {
        // With a null context the method returns at once and shows no toast.
        if (context == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip;
        int messageId;

        clip = ClipData.newPlainText(msg, text);

        // If the clipboard service is missing, nothing is copied and the toast shows the
        // copy_error string.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            messageId = R.string.copy;
        } else
            messageId = R.string.copy_error;


        showToast(context, context.getString(messageId));

    }

    /**
     * Returns the text of the first clip item, or an empty string if the context is null, the
     * service is missing, or reading the clip fails.
     */
    public static String getClipboardText(Context context) {
        if (context == null) return "";
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip;
        String pasteData = "";
        try {
            if (clipboard != null) {
                // Gets the clipboard data from the clipboard
                clip = clipboard.getPrimaryClip();
                // A null clip throws here, and the catch below turns that into the error toast and
                // an empty result. The same happens if there is no first item or its text is null.
                Objects.requireNonNull(clip);

                return clip.getItemAt(0).getText().toString();
            } else {
                showToast(context, "Error. Please try again!");
            }
        } catch (Exception e) {
            e.printStackTrace();

            showToast(context, "Error. Please try again!");
        }

        return pasteData;
    }

    public static void scheduleDailyAlarm(Context context) {
        Calendar calendar;

        calendar = getNextAlarmTime();

        Intent myIntent = new Intent(context, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT keeps a single PendingIntent under this request code and replaces
        // its extras, so scheduling twice does not add a second alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.alarmRequestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Objects.requireNonNull(alarmManager);
        // RTC_WAKEUP fires on wall-clock time even while the device sleeps, then repeats every
        // INTERVAL_DAY from the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Builds today's 8:15:00.000 PM: HOUR is the 12-hour field, and AM_PM is set to PM. If that
     * moment has already passed, it moves forward one day. For example, called at 21:00, today's
     * 20:15 is earlier, so the result is 20:15 tomorrow.
     */
    public static Calendar getNextAlarmTime() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, 8);
        calendar.set(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }
        return calendar;
    }

    public static void cancelAlarm(Context context) {
        Intent myIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Constants.alarmRequestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Objects.requireNonNull(alarmManager);
        alarmManager.cancel(pendingIntent);
        // Cancelling the PendingIntent itself as well as the alarm means a later getBroadcast with
        // this request code creates a new one.
        pendingIntent.cancel();
    }

}
